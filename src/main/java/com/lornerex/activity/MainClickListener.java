/*
 * Routes every click on the main screen by view id. The start button and the status text share one
 * toggle that turns the service on or off and updates the text. The other ids open the setting
 * screen, the colour, theme or deactivate dialog, or a store page. Dialog choices come back
 * through BackgroundSelectListener and ThemeSelectListener, which reach the activity through this
 * listener's activity field.
 */
package com.lornerex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.lornerex.animation.ActivityTransitions;
import com.lornerex.dialog.ColorDialog;
import com.lornerex.dialog.DeactivateDialog;
import com.lornerex.dialog.IconDialog;
import com.touch.easytouchtouch.styleios.styleios.R;

class MainClickListener implements View.OnClickListener {

	final MainActivity activity;

	MainClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.main_activity_start_button:
		case R.id.main_activity_tv_switch:
			Animation scaleAnim = AnimationUtils.loadAnimation(
					activity.getApplicationContext(), R.anim.scale);
			activity.startButton.startAnimation(scaleAnim);
			// Branches on enabled: when it is off, the service is started and the enable text
			// shown; when it is on, the service is stopped and the disable text shown. Each tap
			// reverses the last one.
			if (!activity.enabled) {
				activity.startLorneRex();
				activity.statusSwitcher
						.setText(activity.getString(R.string.str_enable));
				activity.enabled = true;

			} else {
				activity.stopLorneRex();
				activity.statusSwitcher
						.setText(activity.getString(R.string.str_disable));
				activity.enabled = false;

			}
			break;
		case R.id.main_activity_button_setting:
			activity.startActivity(new Intent(activity, SettingActivity.class));
			
			ActivityTransitions.applySlideIn(activity);
			if (activity.helper.getState() == 0) {
				Log.d("TEST", "Show startapp");
			}
			break;
		case R.id.main_activity_button_background:
			// The stored style is read first and handed to the dialog along with the theme.
			int color = activity.app.getStyle();
			ColorDialog colorDialog;
			Log.d("TEST", "Background Dialog " + color);
			// Holo dialog themes exist only from Honeycomb. Older devices pass 0.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				colorDialog = new ColorDialog(activity,
						android.R.style.Theme_Holo_Dialog_NoActionBar, color);
			} else {
				colorDialog = new ColorDialog(activity,
						0, color);
			}
			// A picked colour reaches BackgroundSelectListener, which stores it and resends the
			// start action.
			colorDialog.setListener(new BackgroundSelectListener(this));
			break;
		case R.id.main_activity_button_theme:
			IconDialog iconDialog;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				iconDialog = new IconDialog(activity,
						android.R.style.Theme_Holo_Dialog_NoActionBar);
			} else {
				iconDialog = new IconDialog(activity,
						0);
			}
			// A picked icon position becomes the theme id through ThemeSelectListener.
			iconDialog.setListener(new ThemeSelectListener(this));
			break;
		case R.id.main_activity_button_more:
			// Opens the store listing for a different, fixed package, not for this app.
			Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.free.callrecorder"));
			activity.startActivity(browseIntent);
			ActivityTransitions.applySlideIn(activity);
			Toast.makeText(activity, "Try new app & experience the difference", Toast.LENGTH_LONG).show();
			break;
		case R.id.main_activity_button_rate:
			String appPackageName = activity.getPackageName(); // getPackageName() from Context or Activity object
			// Builds the store listing address from this app's own package name.
			Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
			activity.startActivity(rateIntent);
			ActivityTransitions.applySlideIn(activity);
			Toast.makeText(activity, "Thank for your rating and comment :)", Toast.LENGTH_LONG).show();
			break;
		case R.id.main_activity_button_uninstall:
			// Uses the same Honeycomb theme split as the other dialogs.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				new DeactivateDialog(activity,
						android.R.style.Theme_Holo_Dialog_NoActionBar);
			} else {
				new DeactivateDialog(activity,
						0);
			}
			break;
		}
	}
}
