package com.welvera.android.domovea.tablet.ui.common.measure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A titled part of the measure settings. The subclass gives the title and fills the part from the
 * stub it is handed. While disabled the part is greyed and takes no touch.
 */
public abstract class MeasureSettingsContainer extends LinearLayout {

	private static final float DISABLED_ALPHA = 0.4f;

	protected Context ctx;

	public MeasureSettingsContainer(Context context) {
		super(context);
		init(context);
	}

	public MeasureSettingsContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MeasureSettingsContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		ctx = context;
		setOrientation(VERTICAL);

		TextView titleView = new TextView(context);
		titleView.setText(getMeasureContainerTitleId());
		addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		ViewStub settingsStub = new ViewStub(context);
		addView(settingsStub, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		prepareSettingsPart(settingsStub);
	}

	/**
	 * The string resource of the title.
	 */
	protected abstract int getMeasureContainerTitleId();

	/**
	 * Inflates the settings part in the stub (a ViewStub) and returns it.
	 */
	protected abstract View prepareSettingsPart(View stub);

	/**
	 * Called when the part is enabled or disabled.
	 */
	protected abstract void setEnabledSettings(boolean activatedState);

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setAlpha(enabled ? 1f : DISABLED_ALPHA);
		setEnabledSettings(enabled);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Disabled, the children get no touch.
		return !isEnabled() || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return !isEnabled() || super.onTouchEvent(event);
	}
}
