/*
 * Shows the panel settings as pages in a ViewPager fed by MainPagerAdapter through the support
 * fragment manager, opening on the first page. Both the back area, through PanelClickListener, and
 * the back key close the screen with a slide-out.
 */
package com.lornerex.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.lornerex.activity.main.MainPagerAdapter;
import com.lornerex.animation.ActivityTransitions;
import com.lornerex.helper.ActivityInitializer;
import com.touch.easytouchtouch.styleios.styleios.R;

public class PanelSettingActivity extends FragmentActivity {
	private ViewPager settingPager;
	/**
	 * Created together with this object; it only uses the activity once a click arrives.
	 */
	View.OnClickListener clickListener = new PanelClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.panel_setting_activity_layout);
		new ActivityInitializer(this).setup();
		settingPager = (ViewPager) findViewById(R.id.setting_layout_viewpager);
		// The adapter needs the support fragment manager, which FragmentActivity provides.
		MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
		settingPager.setAdapter(adapter);
		settingPager.setCurrentItem(0);
		RelativeLayout backContainer = (RelativeLayout) findViewById(R.id.panel_setting_layout_back_container);
		backContainer.setOnClickListener(clickListener);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ActivityTransitions.applySlideOut(this);
	}

}
