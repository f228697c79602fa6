/*
 * Closes the display settings screen with a slide-out when its back area is tapped; clicks on any
 * other view id fall through the switch and do nothing.
 */
package com.lornerex.activity;

import android.view.View;

import com.lornerex.animation.ActivityTransitions;
import com.touch.easytouchtouch.styleios.styleios.R;

class DisplayClickListener implements View.OnClickListener {

	final DisplaySettingActivity activity; 

	DisplayClickListener(final DisplaySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.display_setting_layout_back_container:
			activity.finish();
			ActivityTransitions.applySlideOut(activity);
			break;
		}
	}
}
