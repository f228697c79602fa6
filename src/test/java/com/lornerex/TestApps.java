/*
 * Registers a fake installed app with Robolectric's shadow package manager, so that code querying
 * launchable apps finds it. The app gets a package entry with a label, a solid green icon, and one
 * activity named packageName + ".Main".
 */
package com.lornerex;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;

import org.robolectric.RuntimeEnvironment;

/** Installs launchable apps in Robolectric's package manager. */
public final class TestApps {
	private TestApps() {
	}

	public static void install(String packageName, String label) {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(pm).installPackage(info);
		// 0xFF00AA00 is opaque green, which lets the fake apps' icons be told apart in drawn
		// output.
		shadowOf(pm).setApplicationIcon(packageName, new ColorDrawable(0xFF00AA00));
		ComponentName main = new ComponentName(packageName, packageName + ".Main");
		shadowOf(pm).addActivityIfNotPresent(main);
		// The MAIN action with the LAUNCHER category on that activity makes the package show up in
		// launcher queries.
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(pm).addIntentFilterForActivity(main, filter);
	}
}
