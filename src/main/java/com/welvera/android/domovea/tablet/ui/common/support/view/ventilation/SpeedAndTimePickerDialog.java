/*
 * Time picker dialog with an added drop-down of fan speeds, using its own layout. initView runs
 * the parent's setup, finds the speed list in the parent's view and registers this object as its
 * listener. setInitialValue relies on initView having run, since it fills that list with speeds 1
 * to nbSpeed and pre-selects the current speed. selectedSpeed holds the initial speed until the
 * user picks another, and getSelectedSpeed returns it.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view.ventilation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaDropdownAdapter;
import com.welvera.android.domovea.tablet.ui.common.support.view.DropDownList;

import java.util.ArrayList;
import java.util.List;

public class SpeedAndTimePickerDialog extends TimePickerDialog implements DropDownList.Listener<Integer> {

    private DropDownList speedList;
    private DomoveaDropdownAdapter<Integer> adapter;
    /**
     * Starts as the initial speed and is overwritten by each drop-down selection; it stays null
     * when no current speed was passed and nothing is picked.
     */
    private Integer selectedSpeed;

    public SpeedAndTimePickerDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SpeedAndTimePickerDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedAndTimePickerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.common_support_view_ventilation_speed_and_time_picker_view;
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);

        speedList = (DropDownList) view.findViewById(R.id.speed_list);
        speedList.setListener(this);
    }

    @Override
    public void onSelectionChange(Integer item) {
        // Save the selected speed
        selectedSpeed = item;
    }

    public void setInitialValue(String period, Integer currentSpeed, Integer nbSpeed) {
        setInitialValue(period);

        // Save current speed
        selectedSpeed = currentSpeed;

        // Prepare speed adapter
        if (nbSpeed == null) nbSpeed = 6;
        // Speeds start at 1, so nbSpeed = 3 gives items 1, 2 and 3. Null falls back to six items,
        // and zero or a negative count leaves the list empty.
        List<Integer> uiModel = new ArrayList<Integer>(nbSpeed);
        for (int i=1; i <= nbSpeed; i++) uiModel.add(i);

        // Set the adapter
        adapter = new DomoveaDropdownAdapter<Integer>(getContext(), uiModel) {
            @Override
            protected void fillCellView(int position, View view) {
                TextView textView = (TextView) view.findViewById(R.id.text);
                // Each cell shows its speed number through the fan_speed_status_key format string.
                textView.setText(ctx.getResources().getString(R.string.fan_speed_status_key,
                        uiModel.get(position)));
            }
        };
        speedList.setDropdownAdapter(adapter);

        // Pre-select speed
        if (selectedSpeed != null) {
            // Runs after the adapter is set, and is skipped when no current speed was passed.
            speedList.setSelectedItem(selectedSpeed);
        }
    }

    public Integer getSelectedSpeed() {
        return selectedSpeed;
    }

    @Override
    public int getHeightInPopover() {
        return getResources().getDimensionPixelSize(R.dimen.speedAndTimePicker_height);
    }
}
