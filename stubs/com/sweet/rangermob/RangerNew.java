/*
 * Stand-in for the RangerNew ad network SDK, which is not served by any registry. MainActivity
 * calls start() on launch; this stand-in shows no ads and does nothing.
 */
package com.sweet.rangermob;

import android.app.Activity;

public class RangerNew {
	public static void start(Activity activity) {
	}
}
