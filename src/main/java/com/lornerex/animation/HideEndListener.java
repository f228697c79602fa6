/*
 * Animation listener that clears the finished hide animation from its view, so the scale kept by
 * fill-after no longer applies; start and repeat do nothing.
 */
package com.lornerex.animation;

import android.view.View;
import android.view.animation.Animation;

class HideEndListener  implements Animation.AnimationListener
{
	private final View view;
	
	HideEndListener(View view)
	{
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) 
	{
		view.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}
	
}
