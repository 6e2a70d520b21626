/*
 * On-screen numeric keypad that builds a decimal value as text in valueTextView. Digit and point
 * presses go through numberTyped, which handles a leading zero, a single point and the decimal
 * limit from roundMode.digits. After each change, controlMinMax clamps the value to the format's
 * min and max and locks the digits at a bound, and controlPointButton sets whether the point can
 * be pressed. The limits only apply once init has set a format and a round mode; before that,
 * nothing is clamped. Callers read the result through the exposed value view and attach their own
 * handler to the send button.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataFormatEnum;
import com.welvera.android.domovea.tablet.bo.RoundModeEnum;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberKeyboardView extends FrameLayout {

	private TextView valueTextView;
	private TextView unitTextView;
	private Button oneButton;
	private Button twoButton;
	private Button threeButton;
	private Button fourButton;
	private Button fiveButton;
	private Button sixButton;
	private Button sevenButton;
	private Button eightButton;
	private Button nineButton;
	private Button zeroButton;
	private Button plusButton;
	private Button pointButton;
	private Button clearButton;
	private Button sendButton;
	private DataFormatEnum format;
	private RoundModeEnum roundMode;

	public NumberKeyboardView(Context context) {
		super(context);
		initView();
	}

	public NumberKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public NumberKeyboardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		// Inflated without a parent and attached with addView at the end of this method.
		final View content = LayoutInflater.from(getContext()).inflate(R.layout.common_number_keyboard_view, null);
		valueTextView = (TextView) content.findViewById(R.id.value);
		unitTextView = (TextView) content.findViewById(R.id.unit);

		oneButton = (Button) content.findViewById(R.id.button_1);
		twoButton = (Button) content.findViewById(R.id.button_2);
		threeButton = (Button) content.findViewById(R.id.button_3);
		fourButton = (Button) content.findViewById(R.id.button_4);
		fiveButton = (Button) content.findViewById(R.id.button_5);
		sixButton = (Button) content.findViewById(R.id.button_6);
		sevenButton = (Button) content.findViewById(R.id.button_7);
		eightButton = (Button) content.findViewById(R.id.button_8);
		nineButton = (Button) content.findViewById(R.id.button_9);
		zeroButton = (Button) content.findViewById(R.id.button_0);

		plusButton = (Button) content.findViewById(R.id.button_plus);
		pointButton = (Button) content.findViewById(R.id.button_point);
		clearButton = (Button) content.findViewById(R.id.button_clear);
		sendButton = (Button) content.findViewById(R.id.button_send);

		oneButton.setOnClickListener(new NumberClickListener("1"));
		twoButton.setOnClickListener(new NumberClickListener("2"));
		threeButton.setOnClickListener(new NumberClickListener("3"));
		fourButton.setOnClickListener(new NumberClickListener("4"));
		fiveButton.setOnClickListener(new NumberClickListener("5"));
		sixButton.setOnClickListener(new NumberClickListener("6"));
		sevenButton.setOnClickListener(new NumberClickListener("7"));
		eightButton.setOnClickListener(new NumberClickListener("8"));
		nineButton.setOnClickListener(new NumberClickListener("9"));
		zeroButton.setOnClickListener(new NumberClickListener("0"));
		pointButton.setOnClickListener(new NumberClickListener("."));

		clearButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clear resets to "0" and unlocks every digit, which lifts a lock left by a
				// reached bound or by a full set of decimals.
				valueTextView.setText("0");
				controlPointButton();
				setButtonEnabled(true);
			}
		});

		plusButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				changeSign();
			}
		});

		addView(content);
	}

	public void init(String value, String unit, DataFormatEnum format, RoundModeEnum roundMode) {

		if (value == null || value.length() == 0) {
			valueTextView.setText("0");
		} else {
			valueTextView.setText(value);
		}

		if (unit == null || unit.length() == 0) {
			unitTextView.setText("");
		} else {
			unitTextView.setText(unit);
		}

		this.format = format;
		this.roundMode = roundMode;

		// The point is allowed unless rounding is to whole units, and the sign key only works when
		// the format allows negative values (min < 0).
		pointButton.setEnabled(roundMode != RoundModeEnum.UNIT);
		plusButton.setEnabled(format.min < 0);

		controlMinMax();
		controlPointButton();

		String currentText = valueTextView.getText().toString();
		if (currentText.contains(".")) {
			// Counts the digits after the point. For "12.34": 5 - 2 - 1 = 2.
			int currentDecimal = currentText.length() - currentText.indexOf(".") - 1;

			// Lock the digits once the last allowed decimal is reached
			if (roundMode != null && roundMode.digits != -1 && currentDecimal >= roundMode.digits) {
				setButtonEnabled(false);
			}
		}
	}

	private void numberTyped(String type) {

		String currentText = valueTextView.getText().toString();

		// From "0" or "-0": typing 0 is ignored, a point gives "0." or "-0.", and any other digit
		// replaces the zero while keeping the sign, so "-0" plus 7 becomes "-7".
		if (currentText.equals("0") || currentText.equals("-0")) {

			if (type.equals("0")) {
				return;
			} else if (type.equals(".")) {
				appendText(type);
				return;
			}

			if (currentText.equals("0")) {
				setText(type);
			} else {
				setText("-" + type);
			}
			return;
		} else if (currentText.contains(".")) {
			if (type.equals(".")) {
				return;
			}

			int currentDecimal = currentText.length() - currentText.indexOf(".") - 1;

			if (roundMode == null || roundMode.digits == -1 || currentDecimal < roundMode.digits) {
				appendText(type);

				if (roundMode != null && currentDecimal + 1 == roundMode.digits) {
					setButtonEnabled(false);
				}
			}
			return;
		} else {
			// The integer part grows freely; controlMinMax clamps it when it goes out of range.
			appendText(type);
		}
	}

	private void appendText(String text) {
		valueTextView.append(text);
		controlMinMax();
		controlPointButton();
	}

	private void setText(String text) {
		valueTextView.setText(text);
		controlMinMax();
		controlPointButton();
	}

	private void changeSign() {
		String currentText = valueTextView.getText().toString();
		// Toggles the leading minus, so "-5" becomes "5". It then clamps: with min -3, "-5"
		// becomes "-3". The point state does not change, so controlPointButton is not needed here.
		if (currentText.contains("-")) {
			valueTextView.setText(currentText.substring(1));
		} else {
			valueTextView.setText("-" + currentText);
		}
		controlMinMax();
	}

	public Button getSendButton() {
		return sendButton;
	}

	public TextView getValueTextView() {
		return valueTextView;
	}

	private class NumberClickListener implements OnClickListener {

		private final String value;

		public NumberClickListener(String value) {
			this.value = value;
		}

		@Override
		public void onClick(View v) {
			numberTyped(value);
		}
	}

	private String floor(double value) {
		// With the English locale the decimal mark is "." and the grouping mark is ",", which is
		// removed. Example, digits 1: 1234.56 is formatted as "1,234.5" and becomes "1234.5".
		// FLOOR rounds negative values down, so -2.55 becomes "-2.6".
		NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
		nf.setMaximumFractionDigits(roundMode == null || roundMode.digits == -1 ? Integer.MAX_VALUE : roundMode.digits);
		nf.setRoundingMode(RoundingMode.FLOOR);
		return nf.format(value).replace(",", "");
	}

	private void controlMinMax() {

		if (format == null) {
			return;
		}

		double value;
		try {
			// Any text that cannot be parsed is raised as an IllegalStateException.
			value = Double.parseDouble(valueTextView.getText().toString());
		} catch (NumberFormatException e) {
			throw new IllegalStateException(e);
		}

		// Example with min 5 and max 30: "35" becomes "30" and the digits lock. A value that sits
		// exactly on a non-zero bound also locks the digits. Zero bounds are left out, so "0" with
		// min 0 can still be typed over.
		if (value < format.min) {
			valueTextView.setText(floor(format.min));
			setButtonEnabled(false);
		} else if (value > format.max) {
			valueTextView.setText(floor(format.max));
			setButtonEnabled(false);
		} else if (value == format.min && format.min != 0 || value == format.max && format.max != 0) {
			setButtonEnabled(false);
		}
	}

	private void controlPointButton() {
		// With no round mode, the point button keeps whatever state it had.
		if (roundMode != null) {
			if (roundMode == RoundModeEnum.UNIT) {
				pointButton.setEnabled(false);
			} else {
				pointButton.setEnabled(!valueTextView.getText().toString().contains("."));
			}
		}
	}

	private void setButtonEnabled(boolean enable) {
		oneButton.setEnabled(enable);
		twoButton.setEnabled(enable);
		threeButton.setEnabled(enable);
		fourButton.setEnabled(enable);
		fiveButton.setEnabled(enable);
		sixButton.setEnabled(enable);
		sevenButton.setEnabled(enable);
		eightButton.setEnabled(enable);
		nineButton.setEnabled(enable);
		zeroButton.setEnabled(enable);

		// When unlocking, the point still follows the rounding and single-point rules; when
		// locking, the point is always disabled.
		if (enable) {
			controlPointButton();
		} else {
			pointButton.setEnabled(false);
		}
	}
}
