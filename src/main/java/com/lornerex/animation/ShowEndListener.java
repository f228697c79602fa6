/*
 * Animation listener that clears the finished show animation from its view; start and repeat
 * callbacks do nothing.
 */
package com.lornerex.animation;

import android.view.View;
import android.view.animation.Animation;

class ShowEndListener implements Animation.AnimationListener
{
	private final View view;
	
	ShowEndListener(View view)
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
