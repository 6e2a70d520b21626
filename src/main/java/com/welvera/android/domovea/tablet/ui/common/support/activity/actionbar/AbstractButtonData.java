package com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar;

import android.view.View;

/**
 * Data of a button of the action bar: its text and its click listener.
 */
public abstract class AbstractButtonData {

    private final View.OnClickListener clickListener;
    private final String text;

    /**
     * @param clickListener the click listener that will be notified of the button's click action
     * @param text the text of this button (also its content description)
     */
    public AbstractButtonData(final View.OnClickListener clickListener, final String text) {
        this.clickListener = clickListener;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
