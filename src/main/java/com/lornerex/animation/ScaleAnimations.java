/*
 * Shows or hides a view by scaling from or to its centre, cutting 70 ms per position from the
 * timing so that later positions start sooner and run shorter. Visibility, focus and clicks are
 * switched along with the animation, and each end listener clears the kept end state.
 */
package com.lornerex.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class ScaleAnimations 
{
	private static int showDuration = 330;
	private static int baseDuration = 290;
	
	// Timing is staggered by 70 ms per position
	public static void show(View view, int position)
	{
		view.setVisibility(View.VISIBLE);
		
		Animation scaleOpen = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// Position 1 gives a 260 ms scale after a 220 ms delay; position 0 gives 330 ms after 290
		// ms.
		scaleOpen.setDuration(showDuration - (position*70));
		scaleOpen.setStartOffset(baseDuration - (position*70));
		scaleOpen.setFillAfter(true);
		scaleOpen.setAnimationListener(new ShowEndListener(view));
		
		view.startAnimation(scaleOpen);
		
		view.setFocusable(true);
		view.setClickable(true);
	}
	
	public static void hide(View view, int position)
	{
		Animation scaleClose = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleClose.setDuration(baseDuration - (position*70));
		scaleClose.setFillAfter(true);
		scaleClose.setAnimationListener(new HideEndListener(view));
		view.startAnimation(scaleClose);
		view.setVisibility(View.GONE);
		
		view.setFocusable(false);
		view.setClickable(false);
	}
}
