/*
 * Runs a three-way segmented control built from radio buttons in an inflated layout, where the
 * owner binds one Runnable per segment. All three segments start disabled, and each
 * setSegmentedAction call stores its Runnable and enables that segment. A click, from the user or
 * from performSelectButton, marks only that segment checked and then runs its Runnable.
 * setDefaultSelectedButtonIndex and setSelectedEnergyType change only the checked marks and run
 * nothing. Indexes are 0 to 2, and any other index falls back to the first segment.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;

/**
 * Class helper to manage segmented radio buttons .
 */
public class CommandImagesButtons extends FrameLayout implements View.OnClickListener {

    private View view;

    private RadioButton imgButton1;
    private RadioButton imgButton2;
    private RadioButton imgButton3;

    private Runnable imgbutton1Action = null;

    private Runnable imgButton2Action = null;

    private Runnable imgButton3Action = null;

    public CommandImagesButtons(Context context) {
        super(context);
        initButtons(context);
    }

    public CommandImagesButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        initButtons(context);
    }

    public CommandImagesButtons(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initButtons(context);
    }

    private void initButtons(Context context) {

        LayoutInflater fInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = fInflater.inflate(R.layout.common_support_view_command_images_buttons,
                null);

        this.addView(view);

        imgButton1 = (RadioButton) view.findViewById(R.id.imgButton1);
        imgButton2 = (RadioButton) view.findViewById(R.id.imgButton2);
        imgButton3 = (RadioButton) view.findViewById(R.id.imgButton3);
        imgButton1.setOnClickListener(this);
        imgButton2.setOnClickListener(this);
        imgButton3.setOnClickListener(this);
        imgButton1.setEnabled(false);
        imgButton2.setEnabled(false);
        imgButton3.setEnabled(false);
    }

    /**
     * Clicks reach here from enabled segments, which the setSegmentedAction methods enable, or
     * from performSelectButton after its own null check; the check marks change before the action
     * runs.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgButton1:
                setSegmentedStates(true, false, false);
                imgbutton1Action.run();
                break;
            case R.id.imgButton2:
                setSegmentedStates(false, true, false);
                imgButton2Action.run();
                break;
            case R.id.imgButton3:
                setSegmentedStates(false, false, true);
                imgButton3Action.run();
                break;
            default:

        }
    }

    /**
     * Every call in this class passes exactly one true, which keeps a single segment checked.
     */
    private void setSegmentedStates(Boolean isButton1Checked,
            Boolean isButton2Checked, Boolean isButton3Checked) {
        imgButton1.setChecked(isButton1Checked);
        imgButton2.setChecked(isButton2Checked);
        imgButton3.setChecked(isButton3Checked);
    }

    /**
     * Maps ELECTRIC, WATER and GAS to segments 0, 1 and 2; any other constant leaves the marks as
     * they are, and a null value makes the switch throw NullPointerException.
     */
    public void setSelectedEnergyType(MultiEnergySynthesis.EnergyTypeEnum selected) {
        switch (selected) {
            case ELECTRIC:
                setDefaultSelectedButtonIndex(0);
                break;
            case WATER:
                setDefaultSelectedButtonIndex(1);
                break;
            case GAS:
                setDefaultSelectedButtonIndex(2);
                break;
            default:
        }
    }

    /**
     * Checks the given segment without running its action, so it can show an initial selection.
     */
    public void setDefaultSelectedButtonIndex(int index) {
        switch (index) {
            case 0:
                setSegmentedStates(true, false, false);
                break;
            case 1:
                setSegmentedStates(false, true, false);
                break;
            case 2:
                setSegmentedStates(false, false, true);
                break;
            default:
                setSegmentedStates(true, false, false);
        }
    }

    /**
     * Replaces any earlier Runnable for this segment.
     */
    public void setSegmentedAction1(Runnable runnable) {
        imgbutton1Action = runnable;
        imgButton1.setEnabled(true);
    }

    public void setSegmentedAction2(Runnable runnable) {
        imgButton2Action = runnable;
        imgButton2.setEnabled(true);
    }

    public void setSegmentedAction3(Runnable runnable) {
        imgButton3Action = runnable;
        imgButton3.setEnabled(true);
    }

    /**
     * Acts like a user tap on the segment and runs its action, but does nothing while that segment
     * has no action; for example, index 5 taps segment 0 if segment 0 has an action.
     */
    public void performSelectButton(int index) {
        switch (index) {
            case 0:
                if (imgbutton1Action != null) {
                    this.onClick(imgButton1);
                }
                break;
            case 1:
                if (imgButton2Action != null) {
                    this.onClick(imgButton2);

                }
                break;
            case 2:
                if (imgButton3Action != null) {
                    this.onClick(imgButton3);
                }
                break;
            default:
                if (imgbutton1Action != null) {
                    this.onClick(imgButton1);
                }
        }
    }
}
