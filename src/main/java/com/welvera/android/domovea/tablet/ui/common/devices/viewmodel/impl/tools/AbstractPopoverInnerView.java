/*
 * Base for views shown inside a popover; subclasses supply the apply callback and the string
 * value, and this class handles closing. When a PopoverView has been set, dismiss asks it to
 * close. Otherwise the view slides down out of its container and, once the animation ends, removes
 * itself from that container and then the container from its own parent. It also offers a static
 * helper that enables or disables a whole view subtree.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.welvera.android.domovea.tablet.ui.common.measure.popover.PopoverView;

/**
 * A base implementation of a {@link PopoverInnerView}
 */
public abstract class AbstractPopoverInnerView extends FrameLayout implements PopoverInnerView
{
	/**
	 * Null until setPopoverView is called; dismiss uses this to choose between its two closing
	 * paths.
	 */
	protected PopoverView popoverView;

	public void setPopoverView(PopoverView popoverView)
	{
		this.popoverView = popoverView;
	}
	
	public AbstractPopoverInnerView(Context context)
	{
		super(context);
	}

	public AbstractPopoverInnerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public AbstractPopoverInnerView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	public abstract void setOnApplyRunnable(Runnable applyRunnable);
	
	@Override
	public abstract String getStringValue();
	
	@Override
	public abstract void setInitialValue(String initialValue);
	
	@Override
	public void dismiss()
	{
		if(popoverView != null)
		{
			popoverView.dissmissPopover(true);
		}
		else
		{
			// Slide the view out downwards, then detach it and its container
			ViewGroup viewGroup = (ViewGroup) getParent();
			// The view travels down by its container's height, so with a 600 px container it ends
			// 600 px lower after 500 ms.
			final float fromYDelta = 0;
			final float toYDelta = viewGroup.getHeight();
			TranslateAnimation animation = new TranslateAnimation(0 , 0, fromYDelta, toYDelta);
			// Holding the end position keeps the view from jumping back into place before it is
			// removed.
			animation.setFillAfter(true);
			animation.setFillEnabled(true);
			animation.setDuration(500);
			animation.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation animation)
				{
				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{
				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					// The parents are read again at the end of the animation; both the container
					// and its parent must be ViewGroups for the cast and removal to work.
					ViewGroup viewGroup = (ViewGroup) getParent();
					ViewGroup parent = (ViewGroup) viewGroup.getParent();
					viewGroup.removeView(AbstractPopoverInnerView.this);
					parent.removeView(viewGroup);
				}
			});
			startAnimation(animation);
		}
	}
	
	/**
	 * Walks depth-first and sets every descendant; the group passed in is not changed itself.
	 */
	public static void enableDisableViewGroup(ViewGroup viewGroup, boolean b)
	{
		int childCount = viewGroup.getChildCount();

		for (int i = 0; i < childCount; i++)
		{
			View view = viewGroup.getChildAt(i);
			view.setEnabled(b);
			if (view instanceof ViewGroup) 
			{
				enableDisableViewGroup((ViewGroup) view, b);
			}
		}
	}
}
