package com.lornerex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.lornerex.adapter.AppListAdapter;
import com.lornerex.datamodel.AppInfo;
import com.touch.easytouchtouch.styleios.styleios.R;

import java.util.ArrayList;

/**
 * Grid of launchable apps. Tapping one sends it to LorneRexService and closes this screen.
 */
public class AllAppActivity extends Activity {
	private GridView appGrid;
	AppListAdapter adapter;
	ArrayList<AppInfo> appList = new ArrayList<AppInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Loads AsyncTask on the main thread before AppLoadTask runs, so its internal handler is
		// created there.
		try {
			// Loads the AsyncTask class on the main thread
			Class.forName("android.os.AsyncTask");
		} catch (Throwable ignore) {
			// ignored
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_app_layout);

		appGrid = (GridView) findViewById(R.id.app_app_gv_icon);
		adapter = new AppListAdapter(this, R.layout.custom_action_layout,
				appList);
		appGrid.setAdapter(adapter);
		// The adapter wraps appList itself, so rows appear as the task adds to that list.
		new AppLoadTask(this).execute();
		appGrid.setOnItemClickListener(new AppItemClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
