/*
 * Closes the panel settings screen with a slide-out when its back area is tapped; other view ids
 * are ignored.
 */
package com.lornerex.activity;

import android.view.View;

import com.lornerex.animation.ActivityTransitions;
import com.touch.easytouchtouch.styleios.styleios.R;

class PanelClickListener implements View.OnClickListener {

	final PanelSettingActivity activity; 

	PanelClickListener(final PanelSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.panel_setting_layout_back_container:
			activity.finish();
			ActivityTransitions.applySlideOut(activity);
			break;
		}
	}

}
