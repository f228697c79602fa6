package com.lornerex.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import com.lornerex.datamodel.AppInfo;

import java.util.List;

/**
 * Loads launcher entries on a background thread and adds each to AllAppActivity.appList on the
 * main thread.
 */
class AppLoadTask extends AsyncTask<Void, AppInfo, Void> {

	final AllAppActivity activity;

	AppLoadTask(final AllAppActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		final PackageManager pm = activity.getApplicationContext()
				.getPackageManager();
		// ACTION_MAIN with CATEGORY_LAUNCHER yields one entry per launchable activity. An app with
		// two launcher activities therefore appears twice.
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> list = pm.queryIntentActivities(mainIntent, 0);
		for (ResolveInfo info : list) {
			AppInfo app = new AppInfo();
			app.setName(info.loadLabel(pm).toString());
			app.setIcon(info.loadIcon(pm));
			app.setPackageName(info.activityInfo.packageName);
			// One progress update per app. Each update adds it and runs notifyDataSetChanged on
			// the main thread.
			this.publishProgress(app);
		}
		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
	}

	@Override
	protected void onProgressUpdate(AppInfo... values) {
		super.onProgressUpdate(values);
		activity.appList.add(values[0]);
		activity.adapter.notifyDataSetChanged();
	}

}
