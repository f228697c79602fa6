/*
 * Shows the theme icons from LorneRexApplication in a grid. A tap goes to ThemeItemClickListener,
 * which saves the chosen position and returns it to the caller. Back closes the screen with the
 * enter/exit transition instead of a slide.
 */
package com.lornerex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.lornerex.LorneRexApplication;
import com.lornerex.adapter.ThemeAdapter;
import com.lornerex.animation.ActivityTransitions;
import com.touch.easytouchtouch.styleios.styleios.R;

public class ThemeActivity extends Activity {
	LorneRexApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the adapter is built, since both the icons and the click listener use this
		// object.
		app = (LorneRexApplication) getApplicationContext();
		setContentView(R.layout.theme_activity_layout);
		GridView gv = (GridView) findViewById(R.id.theme_activity_gv_icon);
		ThemeAdapter adapter = new ThemeAdapter(this,
				0, app.getThemeIcons());
		gv.setAdapter(adapter);
		gv.setOnItemClickListener(new ThemeItemClickListener(this));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ActivityTransitions.applyEnterExit(this);
	}
}
