package com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar;

import android.os.Bundle;
import android.util.AndroidRuntimeException;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.activity.NotificationActivity;

public abstract class ActionBarActivity extends NotificationActivity {

    /**
     * Built during field initialization, before onCreate; createInstance only stores the activity.
     */
    private final ActionBarHelper mActionBarHelper = ActionBarHelper.createInstance(this);
    private boolean noTitle = false;

    protected ActionBarHelper getActionBarHelper() {
	return mActionBarHelper;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

	super.onCreate(savedInstanceState);
	// requestWindowFeature throws AndroidRuntimeException when content was already added. In that
	// case the custom title is skipped for the whole life of the activity.
	try {
	    mActionBarHelper.onCreate(savedInstanceState);
	} catch (final AndroidRuntimeException e) {
	    noTitle = true;
	}
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
	super.onPostCreate(savedInstanceState);
	if (!noTitle) {
	    mActionBarHelper.onPostCreate(savedInstanceState);
	}
    }

    @Override
    protected void onTitleChanged(final CharSequence title, final int color) {
	// Same guard as onPostCreate: without the custom title there is nothing to update.
	if (!noTitle) {
	    mActionBarHelper.onTitleChanged(title, color);
	}
	super.onTitleChanged(title, color);
    }

    public abstract AbstractButtonData getActionBarRightButton();

    public abstract ButtonData getActionBarLeftButton();

    public abstract CharSequence getActionBarTitle();

    public abstract boolean isCurrentConnectionLocal();

    /**
     * ActionBarHelperBase passes this to setFeatureInt and then looks up the actionbar_compat,
     * title and button ids in it.
     */
    public int getActionBarLayoutId() {
        return R.layout.actionbar_compat;
    }

    /**
     * Enable or disable the actionbar right button.<br>
     * We recommend use this method when handling right button in an async way.
     */
    public void setEnableActionBarRightButton(final boolean enable) {
	mActionBarHelper.setEnableActionBarRightButton(enable);
    }

    /**
     * Enable or disable the actionbar left button.<br>
     * We recommend use this method when handling left button in an async way.
     */
    public void setEnableActionBarLeftButton(final boolean enable) {
	mActionBarHelper.setEnableActionBarLeftButton(enable);
    }

    /**
     * Redraw actionbar right button if ActionBarActivity is on screen.<br>
     *
     * @see #getActionBarRightButton
     */
    protected void refreshActionBarRightButton() {
	mActionBarHelper.refreshActionBarRightButton();
    }
}
