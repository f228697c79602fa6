/*
 * Builds each view the main status TextSwitcher swaps between: centred white 20sp text in
 * MainActivity.mediumFont, which MainActivity must load before the switcher asks for views.
 */
package com.lornerex.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

class TextViewFactory implements ViewSwitcher.ViewFactory {

	final MainActivity activity;

	TextViewFactory(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public View makeView() {
		TextView switchView = new TextView(activity);
		switchView.setTextSize(20);
		switchView.setTextColor(Color.WHITE);
		switchView.setGravity(Gravity.CENTER_HORIZONTAL);
		switchView.setTypeface(MainActivity.mediumFont);
		return switchView;
	}

}
