/*
 * Dispatches taps on the settings hub by view id: the two entry containers open their screens with
 * a slide-in, and the back container finishes with a slide-out. Any other id is ignored.
 */
package com.lornerex.activity;

import android.content.Intent;
import android.view.View;

import com.lornerex.animation.ActivityTransitions;
import com.touch.easytouchtouch.styleios.styleios.R;

class SettingClickListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingClickListener(final SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.bt_panel_setting_container:
			activity.startActivity(new Intent(activity, PanelSettingActivity.class));
			ActivityTransitions.applySlideIn(activity);
			break;
		case R.id.bt_display_setting_container:
			activity.startActivity(new Intent(activity, DisplaySettingActivity.class));
			ActivityTransitions.applySlideIn(activity);
			break;
		case R.id.setting_layout_back_container:
			// finish comes before the transition, as in the other settings listeners.
			activity.finish();
			ActivityTransitions.applySlideOut(activity);
			break;
		}
	}
}
