/*
 * Static helpers that set the enter and exit animations for the activity switch just started or
 * finished; a 0 means no animation on that side.
 */
package com.lornerex.animation;

import android.app.Activity;

import com.touch.easytouchtouch.styleios.styleios.R;

/**
 * Animation for activity transitions
 *
 */
public class ActivityTransitions 
{

	public static void applySlideIn(Activity activity) 
	{
		activity.overridePendingTransition(R.anim.slide_in, R.anim.notrans_activity);
	}
	
	public static void applySlideOut(Activity activity) 
	{
		activity.overridePendingTransition(0, R.anim.slide_out);
	}
	
	public static void applyEnterExit(Activity activity) 
	{
		activity.overridePendingTransition(0, R.anim.enter_activity_out);
	}
}
