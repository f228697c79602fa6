/*
 * Settings hub: two entries open PanelSettingActivity and DisplaySettingActivity, and a back area
 * closes the screen, all through one SettingClickListener. The back key also closes it with a
 * slide-out.
 */
package com.lornerex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.lornerex.animation.ActivityTransitions;
import com.lornerex.helper.ActivityInitializer;
import com.touch.easytouchtouch.styleios.styleios.R;

public class SettingActivity extends Activity {
	ActivityInitializer helper;

	/**
	 * One listener serves all three containers and tells them apart by view id.
	 */
	View.OnClickListener clickListener = new SettingClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity_layout);
		helper = new ActivityInitializer(this);
		helper.setup();
		RelativeLayout panel = (RelativeLayout) findViewById(R.id.bt_panel_setting_container);
		panel.setOnClickListener(clickListener);
		RelativeLayout display = (RelativeLayout) findViewById(R.id.bt_display_setting_container);
		display.setOnClickListener(clickListener);
		RelativeLayout backContainer = (RelativeLayout) findViewById(R.id.setting_layout_back_container);
		backContainer.setOnClickListener(clickListener);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// A NullPointerException from the transition is swallowed so it cannot crash the back
		// press; the screen is already finishing at this point.
		try {
			ActivityTransitions.applySlideOut(this);
		} catch (NullPointerException e) {
			// ignored
		}
	}
}
