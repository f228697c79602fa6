/*
 * Turns a tapped grid position into the theme choice: it is returned to the caller as the "theme"
 * extra with RESULT_OK and also saved as the theme id.
 */
package com.lornerex.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lornerex.animation.ActivityTransitions;

class ThemeItemClickListener implements AdapterView.OnItemClickListener {

	final ThemeActivity activity;

	ThemeItemClickListener(ThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
		Intent intent = new Intent();
		intent.putExtra("theme", pos);
		// The result has to be set before finish to reach the caller.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.app.setThemeId(pos);
		activity.finish();
		ActivityTransitions.applyEnterExit(activity);
	}
}
