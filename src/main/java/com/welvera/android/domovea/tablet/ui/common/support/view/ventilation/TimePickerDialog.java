/*
 * A popover time picker that holds a duration as one total number of seconds and shows it split
 * into hours, minutes and seconds. initView inflates the layout and wires six auto-repeating plus
 * and minus buttons that shift the total by 3600, 60 or 1 through setSecondValue. setSecondValue
 * first enables or disables the buttons so the total stays between 0 and 86399, then rewrites the
 * three texts. setInitialValue seeds the total from an "H:M:S" string and keeps that string so
 * Cancel can restore it. getStringValue reads the texts back as a "PT…H…M…S" duration, and Apply
 * and Cancel run their optional callbacks before dismissing.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view.ventilation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.AbstractPopoverInnerView;
import com.welvera.android.domovea.tablet.ui.common.support.view.AutoFireOnTouchListener;

public class TimePickerDialog extends AbstractPopoverInnerView {

	/**
	 * Passed to every plus/minus AutoFireOnTouchListener together with the initial delay below.
	 */
	protected static final int AUTO_INCREMENT_DELAY_MS = 80;

	protected static final int INITIAL_AUTO_INCREMENT_DELAY_MS = 300;
	
	protected TextView hourText;
	protected TextView minuteText;
	protected TextView secondText;

	protected ImageButton hourPlusButton;
	protected ImageButton hourMinusButton;
	protected ImageButton minutePlusButton;
	protected ImageButton minuteMinusButton;
	protected ImageButton secondPlusButton;
	protected ImageButton secondMinusButton;

	protected Button applyButton;
	protected Button cancelButton;
	
	/**
	 * Single source of truth for the shown time, in seconds. Button presses keep it within
	 * 0..86399 by disabling buttons at the limits, but setInitialValue stores whatever it parses
	 * without clamping.
	 */
	protected int secondValue = 0;
	
	protected Runnable onApplyRunnable;
	protected Runnable onCancelRunnable;

	/**
	 * Raw string last passed to setInitialValue, replayed by the cancel button to undo edits made
	 * since then.
	 */
	private String initialValue;

	private View emptyView;

	/**
	 * Root of the inflated layout; every child view is looked up from it rather than from this
	 * container.
	 */
	protected View view;
	
	public TimePickerDialog(Context context) {
		super(context);
		// Until setInitialValue or a button press calls setSecondValue, the texts and enabled
		// states are whatever the layout declares, even though secondValue is already 0.
		initView(context, null);
	}

	public TimePickerDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public TimePickerDialog(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}
	
	/*
	 * @see com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.AbstractPopoverInnerView#getStringValue()
	 */
	@Override
	public String getStringValue() {
		StringBuilder sb = new StringBuilder();
		sb.append("PT");
		// Each component's text is appended with its unit letter unless the text equals "0", so
		// the result depends on the text the fields currently show rather than on secondValue.
		if(!hourText.getText().equals("0")){ sb.append(hourText.getText()); sb.append("H"); }
		if(!minuteText.getText().equals("0")){ sb.append(minuteText.getText()); sb.append("M"); }
		if(!secondText.getText().equals("0")){ sb.append(secondText.getText()); sb.append("S"); }
		return sb.toString();
	}

	/*
	 * @see com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.AbstractPopoverInnerView#setInitialValue(java.lang.String)
	 */
	@Override
	public void setInitialValue(String value) {
		// A null value leaves the current time untouched, which also makes the cancel button a
		// no-op restore when no initial value was ever set.
		if(value != null){
			this.initialValue = value;
			// Expects exactly three colon-separated integers; fewer parts throw
			// ArrayIndexOutOfBoundsException and non-numeric parts throw NumberFormatException.
			// Example: "01:30:15" gives 3600 + 1800 + 15 = 5415.
			String[] times = value.split(":");
			int hour = Integer.parseInt(times[0]);
			int minute = Integer.parseInt(times[1]);
			int second = Integer.parseInt(times[2]);
			this.secondValue = (hour*60*60)+(minute*60)+second;
			setSecondValue(secondValue);
		}
	}
	
	@Override
	public void setOnApplyRunnable(Runnable onApplyRunnable) {
		this.onApplyRunnable = onApplyRunnable;
	}
	
	public void setOnCancelRunnable(Runnable onCancelRunnable) {
		this.onCancelRunnable = onCancelRunnable;
	}

	protected void initView(Context context, AttributeSet attrs) {
		LayoutInflater infl = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The layout comes from getLayoutResId, so a subclass can supply another layout as long as
		// it keeps the same view ids.
		this.view = infl.inflate(getLayoutResId(), null);
		addView(this.view);

		this.hourText = (TextView)this.view.findViewById(R.id.hour_text);
		this.minuteText = (TextView)this.view.findViewById(R.id.minute_text);
		this.secondText = (TextView)this.view.findViewById(R.id.second_text);

		this.hourPlusButton = (ImageButton)this.view.findViewById(R.id.hour_plus_button);
		this.hourMinusButton = (ImageButton)this.view.findViewById(R.id.hour_minus_button);
		this.minutePlusButton = (ImageButton)this.view.findViewById(R.id.minute_plus_button);
		this.minuteMinusButton = (ImageButton)this.view.findViewById(R.id.minute_minus_button);
		this.secondPlusButton = (ImageButton)this.view.findViewById(R.id.second_plus_button);
		this.secondMinusButton = (ImageButton)this.view.findViewById(R.id.second_minus_button);

		this.applyButton = (Button)this.view.findViewById(R.id.apply_button);
		this.cancelButton = (Button)this.view.findViewById(R.id.cancel_button);
		
		this.emptyView = this.view.findViewById(R.id.empty_view);

		this.hourPlusButton.setOnTouchListener(new AutoFireOnTouchListener(new AutoFireOnTouchListener.AutoFireRunnable() {
			
			/*
			 * @see com.welvera.android.domovea.tablet.ui.common.support.view.AutoFireOnTouchListener.AutoFireRunnable#runAndGetNeedRepeating()
			 */
			@Override
			public boolean runAndGetNeedRepeating() {
				// Returning the button's enabled state stops the repeat once setSecondValue has
				// disabled the button at a limit, e.g. after reaching 82800 or more for hour plus.
				setSecondValue(secondValue + 3600);
				return hourPlusButton.isEnabled();
			}
		}, AUTO_INCREMENT_DELAY_MS, INITIAL_AUTO_INCREMENT_DELAY_MS));
		
		this.hourMinusButton.setOnTouchListener(new AutoFireOnTouchListener(new AutoFireOnTouchListener.AutoFireRunnable() {
			
			/*
			 * @see com.welvera.android.domovea.tablet.ui.common.support.view.AutoFireOnTouchListener.AutoFireRunnable#runAndGetNeedRepeating()
			 */
			@Override
			public boolean runAndGetNeedRepeating() {
				// Hour minus is disabled below 3600, so a repeated press cannot drive the total
				// below zero.
				setSecondValue(secondValue - 3600);
				return hourMinusButton.isEnabled();
			}
		}, AUTO_INCREMENT_DELAY_MS, INITIAL_AUTO_INCREMENT_DELAY_MS));
		
		this.minutePlusButton.setOnTouchListener(new AutoFireOnTouchListener(new AutoFireOnTouchListener.AutoFireRunnable() {
			
			/*
			 * @see com.welvera.android.domovea.tablet.ui.common.support.view.AutoFireOnTouchListener.AutoFireRunnable#runAndGetNeedRepeating()
			 */
			@Override
			public boolean runAndGetNeedRepeating() {
				setSecondValue(secondValue + 60);
				return minutePlusButton.isEnabled();
			}
		}, AUTO_INCREMENT_DELAY_MS, INITIAL_AUTO_INCREMENT_DELAY_MS));
		
		this.minuteMinusButton.setOnTouchListener(new AutoFireOnTouchListener(new AutoFireOnTouchListener.AutoFireRunnable() {
			
			/*
			 * @see com.welvera.android.domovea.tablet.ui.common.support.view.AutoFireOnTouchListener.AutoFireRunnable#runAndGetNeedRepeating()
			 */
			@Override
			public boolean runAndGetNeedRepeating() {
				setSecondValue(secondValue - 60);
				return minuteMinusButton.isEnabled();
			}
		}, AUTO_INCREMENT_DELAY_MS, INITIAL_AUTO_INCREMENT_DELAY_MS));
		
		this.secondPlusButton.setOnTouchListener(new AutoFireOnTouchListener(new AutoFireOnTouchListener.AutoFireRunnable() {
			
			/*
			 * @see com.welvera.android.domovea.tablet.ui.common.support.view.AutoFireOnTouchListener.AutoFireRunnable#runAndGetNeedRepeating()
			 */
			@Override
			public boolean runAndGetNeedRepeating() {
				setSecondValue(secondValue + 1);
				return secondPlusButton.isEnabled();
			}
		}, AUTO_INCREMENT_DELAY_MS, INITIAL_AUTO_INCREMENT_DELAY_MS));
		
		this.secondMinusButton.setOnTouchListener(new AutoFireOnTouchListener(new AutoFireOnTouchListener.AutoFireRunnable() {
			
			/*
			 * @see com.welvera.android.domovea.tablet.ui.common.support.view.AutoFireOnTouchListener.AutoFireRunnable#runAndGetNeedRepeating()
			 */
			@Override
			public boolean runAndGetNeedRepeating() {
				setSecondValue(secondValue - 1);
				return secondMinusButton.isEnabled();
			}
		}, AUTO_INCREMENT_DELAY_MS, INITIAL_AUTO_INCREMENT_DELAY_MS));
		
		this.cancelButton.setOnClickListener(new OnClickListener() {

			/*
			 * @see android.view.View.OnClickListener#onClick(android.view.View)
			 */
			@Override
			public void onClick(View v) {
				// Restores the time to the last initial value before notifying, so the cancel
				// callback observes the original time.
				setInitialValue(initialValue);
				if(onCancelRunnable != null)
					onCancelRunnable.run();
				dismiss();
			}
		});
		
		this.applyButton.setOnClickListener(new OnClickListener() {

			/*
			 * @see android.view.View.OnClickListener#onClick(android.view.View)
			 */
			@Override
			public void onClick(View v) {
				// Runs before dismiss, so a callback reading getStringValue sees the values as
				// they were when Apply was tapped.
				if(onApplyRunnable != null)
					onApplyRunnable.run();
				dismiss();
			}
		});
		
		// The empty area is optional in the layout; tapping it only dismisses, with no restore and
		// no cancel callback.
		if(this.emptyView != null){
			this.emptyView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}
	}
	
	protected int getLayoutResId() {
		return R.layout.common_time_picker_view;
	}

	protected void setSecondValue(int newValue) {
		secondValue = newValue;
		// Buttons are updated before the texts; both read the new secondValue only.
		handleButtonsVisibility();
		handleTextNumbers();
	}

	/**
	 * Enables or disables the plus and minus buttons so that the value stays within one day.
	 */
	protected void handleButtonsVisibility() {
		// Everything is re-enabled first so that a state left over from a previous value never
		// sticks; the else-if chain below then disables only what the new value requires.
		hourPlusButton.setEnabled(true);
		hourMinusButton.setEnabled(true);
		minutePlusButton.setEnabled(true);
		minuteMinusButton.setEnabled(true);
		secondPlusButton.setEnabled(true);
		secondMinusButton.setEnabled(true);
		// Lower limit: a minus button is disabled when its step would go below 0. Example: 30
		// disables hour and minute minus, while second minus stays enabled.
		if(secondValue == 0){
			hourMinusButton.setEnabled(false);
			minuteMinusButton.setEnabled(false);
			secondMinusButton.setEnabled(false);
		}
		else if(secondValue >= 1 && secondValue < 60){
			hourMinusButton.setEnabled(false);
			minuteMinusButton.setEnabled(false);
		}
		else if(secondValue >= 60 && secondValue < 3600){
			hourMinusButton.setEnabled(false);
		}
		else if(secondValue == 24*3600 - 1){
			hourPlusButton.setEnabled(false);
			minutePlusButton.setEnabled(false);
			secondPlusButton.setEnabled(false);
		}
		else if(secondValue >= 24*3600 - 60){
			hourPlusButton.setEnabled(false);
			minutePlusButton.setEnabled(false);
		}
		else if(secondValue >= 24*3600 - 3600){
			hourPlusButton.setEnabled(false);
		}
	}

	protected void handleTextNumbers() {
		// Integer division already truncates. Example: 5415 gives hour 1, minute (5415 - 3600) /
		// 60 = 30 and second 5415 % 60 = 15, shown as "01", "30", "15".
		int hourNumber = (int) Math.floor(secondValue/3600);
		int minuteNumber = (int) Math.floor((secondValue - hourNumber*60*60)/60);
		int secondNumber = secondValue%60;
		hourText.setText(toString(hourNumber));
		minuteText.setText(toString(minuteNumber));
		secondText.setText(toString(secondNumber));
	}
	
	/**
	 * Formats the value on at least two digits.
	 */
	protected String toString(int value){
		String result = Integer.toString(value);
		// Only single-character results are padded, so 7 becomes "07" while 12 stays "12".
		if(result.length() == 1) result = "0" + result;
		return result;
	}

	/**
	 * @return the width
	 */
	@Override
	public int getWidthInPopover() {
		// Both popover dimensions come from dimension resources, converted to pixels.
		return getResources().getDimensionPixelSize(R.dimen.timePicker_width);
	}

	/**
	 * @return the height
	 */
	@Override
	public int getHeightInPopover() {
		return getResources().getDimensionPixelSize(R.dimen.timePicker_height);
	}

}
