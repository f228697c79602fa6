/*
 * Rebuilds an AppInfo from a parcel, reading the name and then the package name.
 */
package com.lornerex.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

class AppInfoCreator implements Parcelable.Creator<AppInfo> {
	@Override
	public AppInfo[] newArray(int _size) {
		return null;
	}

	@Override
	public AppInfo createFromParcel(Parcel _parcel) {
		AppInfo info = new AppInfo();
		// The reads must follow the order in which the strings were written.
		info.name = _parcel.readString();
		info.packageName = _parcel.readString();
		return info;
	}

}
