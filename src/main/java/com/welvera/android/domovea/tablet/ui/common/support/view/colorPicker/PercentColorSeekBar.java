/*
 * A vertical colour bar paired with a text label showing its value as a whole percent. The
 * slider_color attribute sets the bar's red, green or blue mode. The bar reports each release to
 * this view, which updates the label, snaps the bar and forwards the value to its own listener.
 * Setting a value from code updates the label and bar without calling the listener.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view.colorPicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.tools.CompatibilityHelper;

public class PercentColorSeekBar extends FrameLayout implements VerticalColorSeekBar.VerticalColorSeekBarListener {

	private TextView percentTextView;
	private VerticalColorSeekBar colorSeekBar;
	private View view;
	private Context context;

	private PercentColorSeekBarListener percentColorSeekBarListener;

	public interface PercentColorSeekBarListener {
		public void percentHasChanged(PercentColorSeekBar percentColorSeekBar, int percent);
	}

	public PercentColorSeekBar(Context context) {
		super(context);
		initView(context, null);
	}

	public PercentColorSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public PercentColorSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		view = inflater.inflate(R.layout.common_view_percentcolorseekbar, null);
		percentTextView = (TextView) view.findViewById(R.id.percent_text);
		colorSeekBar = (VerticalColorSeekBar) view.findViewById(R.id.percent_seekbar);
		this.context = context;

		addView(view);

		TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PercentColorSeekBar, 0, 0);
		int colorSelectMode = 0;

		try {
			// slider_color selects the channel. A missing attribute or an unknown value gives
			// red.
			colorSelectMode = attributes.getInt(R.styleable.PercentColorSeekBar_slider_color, 0);
		} finally {
			attributes.recycle();
		}

		// Value 1 gives green and 2 gives blue.
		switch (colorSelectMode) {
		case 0:
			colorSeekBar.setColorMode(VerticalColorSeekBar.VerticalColorSeekbarMode.COLOR_RED);
			break;

		case 1:
			colorSeekBar.setColorMode(VerticalColorSeekBar.VerticalColorSeekbarMode.COLOR_GREEN);
			break;

		case 2:
			colorSeekBar.setColorMode(VerticalColorSeekBar.VerticalColorSeekbarMode.COLOR_BLUE);
			break;

		default:
			colorSeekBar.setColorMode(VerticalColorSeekBar.VerticalColorSeekbarMode.COLOR_RED);
			break;
		}

		// Registers this view so the bar's release reports arrive in
		// VerticalColorSeekBarColorChanged.
		colorSeekBar.setVerticalColorSeekBarListener(this);

	}

	/**
	 * Updates the label and the bar but does not call the listener, so code that sets the value
	 * does not trigger its own change callback.
	 */
	public void setPercentageInt(int p) {
		setPercentOnText(p);
	}

    public static final float ALPHA_ENABLED = 1.0f;
    public static final float ALPHA_NO_ENABLED = 0.3f;

    @Override
    public void setEnabled(boolean enabled) {
        CompatibilityHelper.setAlphaOnView(view, getAlphaToSwitch(enabled));
		// The inner bar is disabled too, because its onTouchEvent checks its own enabled state,
		// not this frame's.
		colorSeekBar.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    private float getAlphaToSwitch(boolean enabled) {
        if (enabled) {
            return ALPHA_ENABLED;
        }
        return ALPHA_NO_ENABLED;
    }

	public int getPercentageInt() {
		// Rounds to the nearest whole percent, so 0.999 gives 100.
		return Math.round(colorSeekBar.getCurrentPercent() * 100);
	}

	
	/**
	 * Example: 40 shows "40%" and moves the bar so that getCurrentPercent returns 0.4.
	 */
	private void setPercentOnText(int p) {
		percentTextView.setText(String.valueOf(p) + "%");
		colorSeekBar.setPercentageInt(p);
	}

	/**
	 * Called on release with the bar's rounded percent. Passing it back through setPercentOnText
	 * snaps the bar to that whole percent before the listener sees the same value.
	 */
	@Override
	public void VerticalColorSeekBarColorChanged(VerticalColorSeekBar verticalColorSeekBar, int percent) {
		setPercentOnText(percent);
		if (percentColorSeekBarListener != null) {
			percentColorSeekBarListener.percentHasChanged(this, percent);
		}
	}

	public void setPercentColorSeekBarListener(PercentColorSeekBarListener percentColorSeekBarListener) {
		this.percentColorSeekBarListener = percentColorSeekBarListener;
	}
}
