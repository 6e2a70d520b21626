/*
 * Compound view for entering a four-digit code on an on-screen keypad. Digit buttons append to a
 * value text view; once four digits are present the digit buttons are disabled and the send button
 * is enabled. Clear resets both the text and the buttons. Handling the send click and checking the
 * code are left to the owner. The owner gets the button and the typed value through the getters
 * and can call showErrorMessage to swap the value for an error line until clear is pressed.
 */
package com.welvera.android.domovea.tablet.ui.common.settings;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;

public class NumberCodeKeyboardView extends FrameLayout {

    private TextView valueTextView;
    private TextView errorTextView;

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

    private Button clearButton;
    private Button okButton;

    /**
     * Every constructor calls initView, so the view is built the same way whether it is created in
     * code or inflated from XML with attributes.
     */
    public NumberCodeKeyboardView(Context context) {
        super(context);
        initView();
    }

    public NumberCodeKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NumberCodeKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Inflated without a parent and attached further down with addView as a child of this
        // FrameLayout.
        View content = LayoutInflater.from(getContext()).inflate(R.layout.common_number_code_keyboard_view, null);

        valueTextView = (TextView) content.findViewById(R.id.value);
        errorTextView = (TextView) content.findViewById(R.id.error_message);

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
        clearButton = (Button) content.findViewById(R.id.button_clear);
        okButton = (Button) content.findViewById(R.id.button_send);

        oneButton.setOnClickListener(new NumberClickListener("1")); // $NON-NLS$
        twoButton.setOnClickListener(new NumberClickListener("2")); // $NON-NLS$
        threeButton.setOnClickListener(new NumberClickListener("3")); // $NON-NLS$
        fourButton.setOnClickListener(new NumberClickListener("4")); // $NON-NLS$
        fiveButton.setOnClickListener(new NumberClickListener("5")); // $NON-NLS$
        sixButton.setOnClickListener(new NumberClickListener("6")); // $NON-NLS$
        sevenButton.setOnClickListener(new NumberClickListener("7")); // $NON-NLS$
        eightButton.setOnClickListener(new NumberClickListener("8")); // $NON-NLS$
        nineButton.setOnClickListener(new NumberClickListener("9")); // $NON-NLS$
        zeroButton.setOnClickListener(new NumberClickListener("0")); // $NON-NLS$

        // Clear empties the value, re-enables the digits, disables send and brings the value view
        // back in place of any error message.
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                valueTextView.setText("");

                setOKEnabled(false);

                valueTextView.setVisibility(View.VISIBLE);
                errorTextView.setVisibility(View.GONE);
            }
        });

        addView(content);

        // The starting state has the digits enabled and send disabled, matching the empty value.
        setOKEnabled(false);
    }

    /**
     * Binds one digit string to a button, so all ten buttons share the same append path.
     */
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

    private void numberTyped(String number) {
        // TextUtils.concat appends the digit to the current text; for example "12" plus "3" gives
        // "123".
        valueTextView.setText(TextUtils.concat(valueTextView.getText(), number));

        // The switch happens at exactly four characters. Typing 1, 2, 3 and 4 gives length 4, so
        // the digits are disabled and send enabled, and the keypad cannot add a fifth digit.
        if (valueTextView.getText().length() == 4) {
            setOKEnabled(true);
        }
    }

    public Button getSendButton() {
        return okButton;
    }

    public TextView getValueTextView() {
        return valueTextView;
    }

    /**
     * Hides the typed value rather than clearing it, so getValueTextView still returns the entered
     * digits. Pressing clear restores the normal view.
     */
    public void showErrorMessage() {
        valueTextView.setVisibility(View.GONE);
        errorTextView.setVisibility(View.VISIBLE);
    }

    /**
     * One flag drives both sides: true locks the digits and unlocks send, and false does the
     * reverse. After each call the digits and send are in opposite states.
     */
    private void setOKEnabled(boolean value) {
        oneButton.setEnabled(!value);
        twoButton.setEnabled(!value);
        threeButton.setEnabled(!value);
        fourButton.setEnabled(!value);
        fiveButton.setEnabled(!value);
        sixButton.setEnabled(!value);
        sevenButton.setEnabled(!value);
        eightButton.setEnabled(!value);
        nineButton.setEnabled(!value);
        zeroButton.setEnabled(!value);

        okButton.setEnabled(value);
    }

}
