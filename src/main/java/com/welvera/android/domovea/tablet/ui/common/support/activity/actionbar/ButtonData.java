package com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar;

import android.view.View;

/**
 * Text button data plus a background flag. When the flag is false, ActionBarHelperBase uses
 * bt_menubar with 12 dp side padding.
 */
public class ButtonData extends AbstractButtonData {

    private boolean useArrowBackground;

    /**
     * Creates data for a button to be instantiated in an action bar.
     *
     * @param clickListener the click listener that will be notified of the button's click action
     * @param text the text for this button
     * @param useArrowBackground Whether the arrow background must be used
     */
    public ButtonData(final View.OnClickListener clickListener, final String text, final boolean useArrowBackground) {
        super(clickListener, text);
        this.useArrowBackground = useArrowBackground;
    }

    public boolean isUsingArrowBackground() {
        return useArrowBackground;
    }

    /**
     * Takes effect on the next draw of the action bar.
     */
    public void setUseArrowBackground(final boolean useArrowBackground) {
        this.useArrowBackground = useArrowBackground;
    }
}
