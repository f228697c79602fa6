/*
 * Saves a display setting when the user lets go of one of three seek bars, then resends the start
 * action so LorneRexService is started again.
 */
package com.lornerex.activity;

import android.widget.SeekBar;

import com.touch.easytouchtouch.styleios.styleios.R;

class DisplaySeekListener implements SeekBar.OnSeekBarChangeListener {

	final DisplaySettingActivity activity; 

	DisplaySeekListener(final DisplaySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	/**
	 * Only release acts, so a whole drag causes one save and one restart rather than one per step.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		int id = seekBar.getId();
		switch (id) {
		case R.id.display_setting_seekbar_anim:
			// The bar is 0-based but the stored speed is 1-based: progress 0 gives speed 1 and the
			// label kept under key 1.
			int animValue = seekBar.getProgress() + 1;
			activity.app.setAnim(animValue);
			activity.animTimeText.setText(activity.speedLabels.get(animValue));
			break;
		case R.id.display_setting_seekbar_size:
			activity.app.setSize(seekBar.getProgress());
			break;
		case R.id.display_setting_seekbar_alpha:
			activity.app.setAlpha(seekBar.getProgress());
			break;
		}
		activity.startLorneRexService();
	}

}
