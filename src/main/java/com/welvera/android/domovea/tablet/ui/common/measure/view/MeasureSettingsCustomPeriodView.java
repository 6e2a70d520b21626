package com.welvera.android.domovea.tablet.ui.common.measure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A date stepper: a minus button, the date, a plus button. The subclass says how a step moves
 * {@link #currentDate} and how the date reads; plus is disabled when it would go past now.
 */
public abstract class MeasureSettingsCustomPeriodView extends LinearLayout {

	protected Calendar currentDate;

	private TextView dateText;
	private ImageButton plusButton;

	public MeasureSettingsCustomPeriodView(Context context) {
		super(context);
		init(context);
	}

	public MeasureSettingsCustomPeriodView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MeasureSettingsCustomPeriodView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		currentDate = Calendar.getInstance();

		ImageButton minusButton = new ImageButton(context);
		minusButton.setImageResource(R.drawable.b_arrowleft);
		minusButton.setBackgroundColor(0);
		addView(minusButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		dateText = new TextView(context);
		dateText.setGravity(Gravity.CENTER);
		addView(dateText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

		plusButton = new ImageButton(context);
		plusButton.setImageResource(R.drawable.b_arrowright);
		plusButton.setBackgroundColor(0);
		addView(plusButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		minusButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				minusAction();
				refresh();
				onCurrentDateChanged();
			}
		});
		plusButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				plusAction();
				refresh();
				onCurrentDateChanged();
			}
		});
		refresh();
	}

	/**
	 * Shows currentDate again and enables plus unless it would go past now.
	 */
	protected void refresh() {
		dateText.setText(new SimpleDateFormat(getDateFormat()).format(currentDate.getTime()));
		plusButton.setEnabled(!getMoreDate().after(Calendar.getInstance()));
	}

	/**
	 * Called after a step of the user; nothing by default.
	 */
	protected void onCurrentDateChanged() {
	}

	/** Moves currentDate one step back. */
	protected abstract void minusAction();

	/** Moves currentDate one step forward. */
	protected abstract void plusAction();

	/** The SimpleDateFormat pattern of the date shown. */
	protected abstract String getDateFormat();

	/** Where one more step forward would lead, without moving currentDate. */
	protected abstract Calendar getMoreDate();
}
