package com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar;

import android.os.Bundle;

/**
 * Abstracts the actionbar APIs behind a single API for the Activity,
 * so that UI code can be written more cleanly.
 */
public abstract class ActionBarHelper {

    protected ActionBarActivity mActivity;

    /**
     * Always returns the custom-title implementation.
     */
    public static ActionBarHelper createInstance(final ActionBarActivity activity) {
	return new ActionBarHelperBase(activity);
    }

    protected ActionBarHelper(final ActionBarActivity activity) {
	mActivity = activity;
    }

    /**
     * Lifecycle hooks default to no-ops, so subclasses override only the ones they need.
     */
    public void onCreate(final Bundle savedInstanceState) {

    }

    public void onPostCreate(final Bundle savedInstanceState) {

    }

    /**
     * Sets the action bar title.
     */
    public void onTitleChanged(final CharSequence title, final int color) {

    }

    /**
     * Redraw actionbar right button if ActionBarActivity is on screen.
     */
    public abstract void refreshActionBarRightButton();

    /**
     * Redraw actionbar left button if ActionBarActivity is on screen.
     */
    public abstract void refreshActionBarLeftButton();

    /**
     * Enable or disable the actionbar left button.<br>
     * We recommend use this method when handling left button in an async way.
     */
    public abstract void setEnableActionBarLeftButton(final boolean enable);

    /**
     * Enable or disable the actionbar right button.<br>
     * We recommend use this method when handling right button in an async way.
     */
    public abstract void setEnableActionBarRightButton(final boolean enable);
}
