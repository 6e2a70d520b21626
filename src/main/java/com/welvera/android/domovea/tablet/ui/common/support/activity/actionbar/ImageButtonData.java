package com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar;

import android.view.View;

/**
 * Data of an image button of the action bar. The text is used as content description.
 */
public class ImageButtonData extends AbstractButtonData {

    private final int drawableResId;

    /**
     * Creates data for an image button to be instantiated in an action bar.
     *
     * @param drawableResId the drawable shown by the button
     * @param clickListener the click listener that will be notified of the button's click action
     * @param text the content description of this button
     */
    public ImageButtonData(final int drawableResId, final View.OnClickListener clickListener, final String text) {
        super(clickListener, text);
        this.drawableResId = drawableResId;
    }

    public int getDrawableResId() {
        return drawableResId;
    }
}
