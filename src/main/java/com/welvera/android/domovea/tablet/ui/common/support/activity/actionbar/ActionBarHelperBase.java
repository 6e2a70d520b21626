/*
 * Builds the activity's action bar from a custom window title layout and fills it from the
 * activity's getters for the left button, title and right button. onCreate must request the custom
 * title feature before the window content is set. onPostCreate then installs the layout, records
 * the activity in ServicesContext and draws the bar. The refresh and enable methods find the bar
 * by id again and do nothing when it is missing. Left and right buttons are drawn by shared
 * helpers, so a refresh follows the same rules as the first draw.
 */
package com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.ServicesContext;

/**
 * Action bar helper that draws the action bar from a custom title layout.
 */
public class ActionBarHelperBase extends ActionBarHelper {

    /**
     * Instances come from ActionBarHelper.createInstance.
     */
    protected ActionBarHelperBase(final ActionBarActivity activity) {
	super(activity);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ActionBarHelper#onCreate(android.os
     * .Bundle)
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {

	// Android throws AndroidRuntimeException when this is requested after content was added.
	// ActionBarActivity catches it and then skips onPostCreate and onTitleChanged here.
	mActivity.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ActionBarHelper#onPostCreate(android
     * .os.Bundle)
     */
    @Override
    public void onPostCreate(final Bundle savedInstanceState) {

	// The layout id comes from the activity; ActionBarActivity returns actionbar_compat unless a
	// subclass overrides it.
	mActivity.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
	    mActivity.getActionBarLayoutId());

	// The shared ServicesContext singleton is pointed at this activity each time its custom title
	// is set up.
	ServicesContext.getInstance().currentActivity = mActivity;
	setupActionBar();
    }

    @Override
    public void onTitleChanged(final CharSequence title, final int color) {

	// Without a title view the call does nothing.
	final TextView titleView = (TextView) mActivity.findViewById(R.id.title);
	if (titleView != null) {
	    titleView.setText(title);
	}
    }

    private ViewGroup getCustomActionBar() {
	// Null when the custom title was not installed or the layout has no view with that id.
	return (ViewGroup) mActivity.findViewById(R.id.actionbar_compat);
    }

    private void setupActionBar() {

	final ViewGroup layout = getCustomActionBar();

	// Nothing is drawn when the bar is missing.
	if (layout != null) {
	    drawLeftButton(layout);

	    // Once the bar exists, a title view is assumed present.
	    final TextView titleText = (TextView) layout.findViewById(R.id.title);

	    titleText.setText(mActivity.getActionBarTitle());

	    // Remote connections on phones get the globe background behind the title
	    final boolean isTablet = layout.getResources().getBoolean(R.bool.isTablet);

	    // The globe background is only ever set here, never cleared.
	    if (!mActivity.isCurrentConnectionLocal() && !isTablet) {
		titleText.setBackgroundResource(R.drawable.globe_right);
	    }

	    drawRightButton(layout);
	}

    }

    /*
     * (non-Javadoc)
     *
     * @see com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ActionBarHelper#
     * setEnableActionBarRightButton(boolean)
     */
    @Override
    public void setEnableActionBarRightButton(final boolean enable) {
	// Does nothing when the custom title is not installed. Both right views are enabled or
	// disabled, whichever one is visible.
	final ViewGroup layout = getCustomActionBar();
	if (layout == null) {
	    // Both right views are looked up unconditionally, so the layout must contain both ids.
	    return;
	}
	final ImageButton actionButton = (ImageButton) layout.findViewById(R.id.right_button);
	final Button textButton = (Button) layout.findViewById(R.id.right_text_button);
	actionButton.setEnabled(enable);
	textButton.setEnabled(enable);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ActionBarHelper#
     * setEnableActionBarLeftButton(boolean)
     */
    @Override
    public void setEnableActionBarLeftButton(final boolean enable) {
	final ViewGroup layout = getCustomActionBar();
	if (layout == null) {
	    return;
	}
	final Button textButton = (Button) layout.findViewById(R.id.left_button);
	// Only the left text button exists on this side.
	textButton.setEnabled(enable);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ActionBarHelper#
     * refreshActionBarRightButton()
     */
    @Override
    public void refreshActionBarRightButton() {

	final ViewGroup layout = getCustomActionBar();
	if (layout == null) {
	    return;
	}
	// Asks the activity again for its right button data, so changes to that data appear.
	drawRightButton(layout);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ActionBarHelper#
     * refreshActionBarLeftButton()
     */
    @Override
    public void refreshActionBarLeftButton() {

	final ViewGroup layout = getCustomActionBar();
	if (layout == null) {
	    return;
	}
	// Same as the right side: the activity's current left button data is redrawn.
	drawLeftButton(layout);
    }

    private void drawLeftButton(final ViewGroup layout) {
	// Left button

	final ButtonData leftButton = mActivity.getActionBarLeftButton();

	final Button leftTextButton = (Button) layout.findViewById(R.id.left_button);

	if (null != leftButton) {
	    // Content description and text both take the button's text.
	    leftTextButton.setVisibility(View.VISIBLE);
	    leftTextButton.setContentDescription(leftButton.getText());
	    leftTextButton.setText(leftButton.getText());
	    leftTextButton.setOnClickListener(leftButton.getClickListener());

	    // Without the arrow background the button gets bt_menubar and 12dp horizontal padding in
	    // pixels, truncated by the int cast. E.g. a density of 1.5 gives 18px. Top and bottom
	    // padding stay as they were.
	    if (!leftButton.isUsingArrowBackground()) {
		leftTextButton.setBackgroundResource(R.drawable.bt_menubar);
		final int paddingPixel =
		    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
		        mActivity.getResources().getDisplayMetrics());
		leftTextButton.setPadding(paddingPixel, leftTextButton.getPaddingTop(), paddingPixel,
		    leftTextButton.getPaddingBottom());
	    }

	} else {
	    // INVISIBLE, not GONE, so the empty slot keeps its space in the layout.
	    leftTextButton.setVisibility(View.INVISIBLE);
	}
    }

    private void drawRightButton(final ViewGroup layout) {

	final AbstractButtonData rightButton = mActivity.getActionBarRightButton();

	final ImageButton actionButton = (ImageButton) layout.findViewById(R.id.right_button);
	final Button rightTextButton = (Button) layout.findViewById(R.id.right_text_button);

	// Image data shows the ImageButton and hides the text button with GONE.
	if ((null != rightButton) && (rightButton instanceof ImageButtonData)) {
	    final ImageButtonData content = (ImageButtonData) rightButton;
	    actionButton.setVisibility(View.VISIBLE);
	    actionButton.setContentDescription(content.getText());
	    actionButton.setImageResource(content.getDrawableResId());

	    actionButton.setOnClickListener(content.getClickListener());

	    rightTextButton.setVisibility(View.GONE);
	} else if ((null != rightButton) && (rightButton instanceof ButtonData)) {
	    final ButtonData content = (ButtonData) rightButton;
	    rightTextButton.setVisibility(View.VISIBLE);
	    rightTextButton.setContentDescription(content.getText());
	    rightTextButton.setText(content.getText());
	    rightTextButton.setOnClickListener(content.getClickListener());

	    if (!content.isUsingArrowBackground()) {
		rightTextButton.setBackgroundResource(R.drawable.bt_menubar);
		final int paddingPixel =
		    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
		        mActivity.getResources().getDisplayMetrics());
		rightTextButton.setPadding(paddingPixel, rightTextButton.getPaddingTop(),
		    paddingPixel, rightTextButton.getPaddingBottom());
	    }

	    actionButton.setVisibility(View.GONE);
	} else {
	    // No data, or another AbstractButtonData subtype: the ImageButton stays INVISIBLE so one
	    // slot's space is kept, and the text button is GONE.
	    actionButton.setVisibility(View.INVISIBLE);
	    rightTextButton.setVisibility(View.GONE);
	}
    }

}
