package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools;

import android.view.MotionEvent;
import android.view.View;

import com.welvera.android.domovea.tablet.utils.async.AsyncThreadHelper;

/**
 * This listener will launch in background thread the down runnable when touch down and the up one on touch up
 * no matter what's the execution time of the runnable
 */
public class BackgroundOnTouchListener implements View.OnTouchListener
{
	private final Runnable downRunnable;
	private final Runnable upRunnable;

	public BackgroundOnTouchListener(Runnable downRunnable, Runnable upRunnable)
	{
		this.downRunnable = downRunnable;
		this.upRunnable = upRunnable;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Only ACTION_DOWN and ACTION_UP launch a runnable, and a cancelled gesture runs neither.
		switch(event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
			AsyncThreadHelper.launch(downRunnable);
			break;
			case MotionEvent.ACTION_UP:
			AsyncThreadHelper.launch(upRunnable);
			break;
		}
		// Returning false leaves the event unconsumed, so the view's default handling and click
		// listeners still receive it.
		return false;

	}
}
