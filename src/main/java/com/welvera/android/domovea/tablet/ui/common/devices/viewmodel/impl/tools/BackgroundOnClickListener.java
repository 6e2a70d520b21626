package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.welvera.android.domovea.tablet.utils.async.AsyncThreadHelper;

/**
 * This listener will launch in background thread the given runnable when clicked
 * no matter what's the execution time of the runnable
 * 
 * if animationId is not null, the runnable is launched when the animation starts
 */
public class BackgroundOnClickListener implements View.OnClickListener
{
	private Runnable runnable;
	/**
	 * Both stay null with the single-argument constructor, which means no animation and an
	 * immediate launch.
	 */
	private Integer animationId;
	private Integer applyOnParentLevel;

	public BackgroundOnClickListener(Runnable runnable)
	{
		this.runnable = runnable;
	}
	
	public BackgroundOnClickListener(Runnable runnable, int animationId, int applyOnParentLevel)
	{
		this.runnable = runnable;
		this.animationId = animationId;
		this.applyOnParentLevel = applyOnParentLevel;
	}

	@Override
	public void onClick(View v)
	{
		if(animationId != null)
		{
			View viewToAnimate = v;
			// Climbs applyOnParentLevel ancestors: 0 animates the clicked view itself, 2 animates
			// its grandparent. The view must have that many parents.
			for(int i =0;i<applyOnParentLevel;i++)
			{
				viewToAnimate = (View) viewToAnimate.getParent();
			}
			Animation animation = AnimationUtils.loadAnimation(v.getContext(), animationId);
			animation.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation animation)
				{
					// The runnable starts when the animation starts, so the command does not wait
					// for the animation to finish.
					AsyncThreadHelper.launch(runnable);
				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{
				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
				}
			});
			viewToAnimate.startAnimation(animation);
		}
		else
		{
			AsyncThreadHelper.launch(runnable);
		}
	}
}
