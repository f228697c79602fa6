/*
 * Stand-in for the screens' ad helper, whose ad service is not rebuilt here. setup() and
 * refresh() show nothing, and getState() answers that no ad is ready (state 0 would mean "show an
 * ad").
 */
package com.lornerex.helper;

import android.app.Activity;

public class ActivityInitializer {
	public ActivityInitializer(Activity activity) {
	}

	public void setup() {
	}

	public void refresh() {
	}

	public int getState() {
		return 1;
	}
}
