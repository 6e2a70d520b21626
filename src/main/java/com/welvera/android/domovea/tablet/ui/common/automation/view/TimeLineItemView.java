/*
 * A timeline item that inflates its layout into itself and shows a string given at construction,
 * which getValue reads back from the text view.
 */
package com.welvera.android.domovea.tablet.ui.common.automation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;

public class TimeLineItemView extends FrameLayout {

    private TextView valueText;

    /**
     * Returns the text view's current text as a String rather than a stored copy of the
     * constructor argument.
     */
    public String getValue() {
        return valueText.getText().toString();
    }

    public TimeLineItemView(final Context context, final String value) {
        super(context);
        initView(context, null, value);
    }

    public TimeLineItemView(final Context context, final AttributeSet attrs, final String value) {
        super(context, attrs);
        initView(context, attrs, value);
    }

    public TimeLineItemView(final Context context, final AttributeSet attrs, final int defStyle, final String value) {
        super(context, attrs, defStyle);
        initView(context, attrs, value);
    }

    private void initView(final Context context, final AttributeSet attrs, final String value) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's views to this frame, so findViewById
        // can reach textValue on the next line.
        inflater.inflate(R.layout.common_automation_view_timelineitemview, this);
        valueText = (TextView) findViewById(R.id.textValue);
        valueText.setText(value);
    }
}
