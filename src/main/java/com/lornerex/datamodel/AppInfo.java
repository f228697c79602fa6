package com.lornerex.datamodel;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A launchable app: its label, package and icon. Only the name and the package travel in a
 * parcel, in the order AppInfoCreator reads them.
 */
public class AppInfo implements Parcelable {
	public static final Parcelable.Creator<AppInfo> CREATOR = new AppInfoCreator();
	String name;
	String packageName;
	/**
	 * Not parcelled; an AppInfo rebuilt from a parcel has no icon.
	 */
	private Drawable icon;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order must match what AppInfoCreator reads: name, then package.
		dest.writeString(name);
		dest.writeString(packageName);
	}
}
