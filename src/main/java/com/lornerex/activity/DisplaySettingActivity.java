/*
 * Fills three seek bars from the speed, size and alpha stored in LorneRexApplication, using fixed
 * defaults where a stored value is -1. DisplaySeekListener writes changes back through the same
 * application object and calls startLorneRexService. DisplayClickListener and the back key both
 * close the screen with a slide-out.
 */
package com.lornerex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lornerex.LorneRexApplication;
import com.lornerex.animation.ActivityTransitions;
import com.lornerex.helper.ActivityInitializer;
import com.lornerex.service.LorneRexService;
import com.touch.easytouchtouch.styleios.styleios.R;

import java.util.HashMap;

/**
 * Three seek bars for animation speed, size and alpha. Each release saves the value and sends the
 * start action to LorneRexService again.
 */
public class DisplaySettingActivity extends FragmentActivity {
	/**
	 * Shared application object; the listeners read and write settings through it, so it must be
	 * set in onCreate before any bar can be touched.
	 */
	LorneRexApplication app;
	private SeekBar animSeekBar;
	TextView animTimeText;
	private SeekBar sizeSeekBar;
	private SeekBar alphaSeekBar;
	/**
	 * 1. Smooth 2. Normal 3. Quick
	 * 
	 */
	HashMap<Integer, String> speedLabels = new HashMap<Integer, String>();

	/**
	 * Both listeners hold this activity from construction but only read its fields when called,
	 * after onCreate has filled them.
	 */
	SeekBar.OnSeekBarChangeListener seekListener = new DisplaySeekListener(this);
	View.OnClickListener clickListener = new DisplayClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.display_setting_activity_layout);
		app = (LorneRexApplication) getApplicationContext();
		new ActivityInitializer(this).setup();
		// Keys 1 to 3 match the stored speeds, which are one above the anim bar's progress.
		speedLabels.put(1, getString(R.string.str_anim_speed_smooth));
		speedLabels.put(2, getString(R.string.str_anim_speed_normal));
		speedLabels.put(3, getString(R.string.str_anim_speed_quick));
		RelativeLayout backContainer = (RelativeLayout) findViewById(R.id.display_setting_layout_back_container);
		backContainer.setOnClickListener(clickListener);
		animTimeText = (TextView) findViewById(R.id.display_setting_layout_tv_anim_second);
		animSeekBar = (SeekBar) findViewById(R.id.display_setting_seekbar_anim);
		sizeSeekBar = (SeekBar) findViewById(R.id.display_setting_seekbar_size);
		alphaSeekBar = (SeekBar) findViewById(R.id.display_setting_seekbar_alpha);
		animSeekBar.setOnSeekBarChangeListener(seekListener);
		sizeSeekBar.setOnSeekBarChangeListener(seekListener);
		alphaSeekBar.setOnSeekBarChangeListener(seekListener);

		int animSpeed = app.getAnim();
		int size = app.getSize();
		int alpha = app.getAlpha();
		// -1 means no speed is saved: progress 1 shows as speed 2 with the normal label.
		// Otherwise, for example, a stored 3 sets progress 2 and the quick label.
		if (animSpeed == -1) {
			animSeekBar.setProgress(1);
			animTimeText.setText(speedLabels.get(2));
		} else {
			animSeekBar.setProgress(animSpeed - 1);
			animTimeText.setText(speedLabels.get(animSpeed));
		}
		// Unsaved size and alpha start at 50 and 35; setProgress does not reach
		// onStopTrackingTouch, so these defaults are only shown, not saved, until a bar is
		// released.
		if (size == -1) {
			sizeSeekBar.setProgress(50);
		} else {
			sizeSeekBar.setProgress(size);
		}
		if (alpha == -1) {
			alphaSeekBar.setProgress(35);
		} else {
			alphaSeekBar.setProgress(alpha);
		}
	}

	/**
	 * Sends the same start action as MainActivity.startLorneRex.
	 */
	public void startLorneRexService() {

		Intent intent = new Intent(this, LorneRexService.class);
		intent.setAction("com.truiton.foregroundservice.action.startforeground");
		startService(intent);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ActivityTransitions.applySlideOut(this);
	}
}
