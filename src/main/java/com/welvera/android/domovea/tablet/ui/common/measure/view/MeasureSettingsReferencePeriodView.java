/*
 * Builds the reference-period settings panel: a dropdown of seven period modes, an interval label
 * with a day-alignment checkbox, a fixed-date row that opens a date picker, and a custom-date
 * sub-view. prepareSettingsPart inflates the layout and wires every listener, and initSelection
 * has to follow it, because it stores the MeasureConfiguration that the listeners then read and
 * write. The listeners edit that shared configuration in place (alignDays, slidingDays,
 * fixedDate), while the chosen mode is read back from the adapter's selection.
 * changeReferenceIntervalView decides which rows are visible, and setIntervalPeriodText fills the
 * label and drives the checkbox.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.MeasureConfiguration;
import com.welvera.android.domovea.tablet.bo.ReferenceTypeEnum;
import com.welvera.android.domovea.tablet.bo.SlidingDayTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.measure.MeasureSettingsReferencePeriodMode;
import com.welvera.android.domovea.tablet.ui.common.measure.adapter.MeasureReferencePeriodAdapter;
import com.welvera.android.domovea.tablet.ui.common.support.view.DateTimePickerDialog;
import com.welvera.android.domovea.tablet.ui.common.support.view.DropDownList;
import com.welvera.android.domovea.tablet.utils.CalendarUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MeasureSettingsReferencePeriodView extends MeasureSettingsContainer implements DateTimePickerDialog.OnDateTimeSetListener {
	
    /**
     * Editable only in custom mode; for the fixed-length modes setIntervalPeriodText disables it
     * and forces its checked state, and getAlignDays reports that forced state.
     */
    private CheckBox alignDayBox;

	private DropDownList<MeasureSettingsReferencePeriodMode> periodDropdownList;
		
	private MeasureReferencePeriodAdapter periodAdapter;

    private View intervalContainer;

    private TextView intervalText;

	private View fixedDateView;

	private TextView fixedDateText;

	private Button fixedDateButton;

	private DateTimePickerDialog datePickerDialog;

	private MeasureSettingsCustomDateView customDateView;

	/**
	 * Set by initSelection and shared with the listeners below, which change it in place; it is
	 * null until then.
	 */
	private MeasureConfiguration configuration;

	public MeasureSettingsReferencePeriodView(Context context) {
		super(context);
	}

	public MeasureSettingsReferencePeriodView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MeasureSettingsReferencePeriodView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	@Override
	protected int getMeasureContainerTitleId() {
		return R.string.measure_DisplayMode_Reference;
	}

	@TargetApi(14)
	@Override
	protected View prepareSettingsPart(View view) {

		((ViewStub) view).setLayoutResource(R.layout.tablet_measure_measuresettingsreferenceperiodview_settings);
		// inflate() returns the inflated layout root, so from here on view is the real settings
		// tree that the lookups below search.
		view = ((ViewStub)view).inflate();

		periodDropdownList = (DropDownList<MeasureSettingsReferencePeriodMode>) view.findViewById(R.id.spinner);
		
        intervalContainer = view.findViewById(R.id.interval_container);

        alignDayBox = (CheckBox) view.findViewById(R.id.checkbox);

        alignDayBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The enabled check keeps forced states out of the configuration:
                // setIntervalPeriodText disables the box before calling setChecked, so in WEEK
                // mode setChecked(true) reaches this listener with the box disabled and alignDays
                // keeps its value. In custom mode the box is enabled, so the change is copied to
                // both the configuration and the custom date view.
                if (buttonView.isEnabled() && configuration != null) {
                    configuration.alignDays = isChecked;
                    customDateView.setAlignDays(isChecked);
                }
            }
        });

        intervalText = (TextView) view.findViewById(R.id.interval_text);
        
        fixedDateView = view.findViewById(R.id.fixed_date_part);

        fixedDateText = (TextView) view.findViewById(R.id.fixed_date_text);

        fixedDateButton = (Button) view.findViewById(R.id.fixed_date_button);
        
        fixedDateButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reuses the single dialog built at the end of prepareSettingsPart; initSelection
				// moves its date to the configuration's fixedDate.
				datePickerDialog.show();
			}
		});

        customDateView = (MeasureSettingsCustomDateView) view.findViewById(R.id.custom_date_part);
        
        customDateView.setListener(new MeasureSettingsCustomDateView.MeasureSettingsCustomDateListener() {

			@Override
			public void onCustomDateChange(Calendar newDate) {
				// The picked date is turned into a day count relative to now by
				// CalendarUtils.dayDiff, so slidingDays holds a length rather than a date; the
				// label is then redrawn with the checkbox enabled and set to the current
				// alignDays.
				configuration.slidingDays = CalendarUtils.dayDiff(newDate, Calendar.getInstance());
				setIntervalPeriodText(configuration.slidingDays, true, configuration.alignDays);
			}
        	
		});
        
        // This order is the dropdown order, and the preselection below relies on the custom mode
        // being last.
        List<MeasureSettingsReferencePeriodMode> sources = getReferencePeriodSources();

		periodAdapter = new MeasureReferencePeriodAdapter(ctx, sources);
		
		periodDropdownList.setDropdownAdapter(periodAdapter);
		periodDropdownList.setListener(new DropDownList.Listener<MeasureSettingsReferencePeriodMode>() {
			@Override
			public void onSelectionChange(MeasureSettingsReferencePeriodMode item) {
				// Without a configuration the label is not redrawn, because the custom branch
				// reads configuration fields; row visibility is still updated.
				if (configuration != null) {
					setIntervalPeriodMode(item);
				}
				changeReferenceIntervalView(item);
			}
		});
		
		// Preselects the last source, the custom mode, as the default before any configuration is
		// applied.
		periodDropdownList.setSelectedItem(sources.get(sources.size() - 1));

		Calendar yesterday = Calendar.getInstance();
		// Used as the picker's max date, one day back, so today and later dates cannot be chosen
		// as a fixed date.
		yesterday.add(Calendar.DAY_OF_MONTH, -1);

		// Starts on the current time until initSelection moves it to the configuration's
		// fixedDate.
		datePickerDialog = new DateTimePickerDialog(getContext(), this, Calendar.getInstance(), true, false, R.string.measure_reference_period_combobox_fixed_date);
		datePickerDialog.getDatePicker().setMaxDate(yesterday.getTimeInMillis());

        return view;
	}

	@Override
	public void onDateTimeSet(TimePicker timePicker, DatePicker datePicker, Calendar dateTime) {
		// Stores the dialog's Calendar as the configuration's fixed date, then redraws its label.
		configuration.fixedDate = dateTime;
		refreshTextDate();
	}

	private void refreshTextDate() {
		// Uses the medium date style of the default locale; a null fixedDate shows the custom_none
		// string resource instead.
		DateFormat df = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM);
		if (configuration.fixedDate != null) {
			fixedDateText.setText(df.format(configuration.fixedDate.getTime()));
		} else {
			fixedDateText.setText(getContext().getText(R.string.measure_reference_period_combobox_custom_none));
		}
	}

	private List<MeasureSettingsReferencePeriodMode> getReferencePeriodSources() {
		List<MeasureSettingsReferencePeriodMode> sources = new ArrayList<MeasureSettingsReferencePeriodMode>();
		
		sources.add(MeasureSettingsReferencePeriodMode.MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_NONE);
		sources.add(MeasureSettingsReferencePeriodMode.MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_FIXED_DATE);
		sources.add(MeasureSettingsReferencePeriodMode.MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_DAY);
		sources.add(MeasureSettingsReferencePeriodMode.MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_WEEK);
		sources.add(MeasureSettingsReferencePeriodMode.MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_MONTH);
		sources.add(MeasureSettingsReferencePeriodMode.MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_YEAR);
		sources.add(MeasureSettingsReferencePeriodMode.MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_CUSTOM);
	
		return sources;
	}

	/**
	 * DAY, WEEK, MONTH and YEAR show only the interval row. CUSTOM shows the custom date view as
	 * well and redraws the label from the configuration. FIXED_DATE shows only the fixed-date row,
	 * and NONE falls to the default branch, which hides all three.
	 */
	private void changeReferenceIntervalView(MeasureSettingsReferencePeriodMode item) {
		switch (item) {
		case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_MONTH:
			customDateView.setVisibility(View.GONE);
			intervalContainer.setVisibility(View.VISIBLE);
			fixedDateView.setVisibility(View.GONE);
			break;
		case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_DAY:
			customDateView.setVisibility(View.GONE);
			intervalContainer.setVisibility(View.VISIBLE);
			fixedDateView.setVisibility(View.GONE);
			break;
		case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_YEAR:
			customDateView.setVisibility(View.GONE);
			intervalContainer.setVisibility(View.VISIBLE);
			fixedDateView.setVisibility(View.GONE);
			break;
		case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_WEEK:
			customDateView.setVisibility(View.GONE);
			intervalContainer.setVisibility(View.VISIBLE);
			fixedDateView.setVisibility(View.GONE);
			break;
		case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_CUSTOM:
			customDateView.setVisibility(View.VISIBLE);
			// This branch reads configuration, so a configuration must already be set when CUSTOM
			// is shown.
			setIntervalPeriodText(configuration.slidingDays, true, configuration.alignDays);
			intervalContainer.setVisibility(View.VISIBLE);
			fixedDateView.setVisibility(View.GONE);
			break;
		case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_FIXED_DATE:
			customDateView.setVisibility(View.GONE);
			intervalContainer.setVisibility(View.GONE);
			fixedDateView.setVisibility(View.VISIBLE);
			break;
		default:
			customDateView.setVisibility(View.GONE);
			intervalContainer.setVisibility(View.GONE);
			fixedDateView.setVisibility(View.GONE);
		}
	}

	/**
	 * Needs prepareSettingsPart to have run and a non-null config. After selecting the mode it
	 * applies the interval text and row visibility for that mode itself, so the panel matches
	 * config whatever the dropdown listener does on selection.
	 */
	public void initSelection(MeasureConfiguration config) {
		configuration = config;
		MeasureSettingsReferencePeriodMode mode = getModeFromConfig(config);
		periodDropdownList.setSelectedItem(mode);
		
		datePickerDialog.updateDate(config.fixedDate);
		
		// The custom date view is seeded only for sliding references; for fixed and none it keeps
		// whatever it held.
		if (config.referenceType == ReferenceTypeEnum.SLIDING) {
			customDateView.initSelection(config.slidingDays, config.alignDays);
		}
		
		setIntervalPeriodMode(mode);
		changeReferenceIntervalView(mode);
		refreshTextDate();
	}

	/**
	 * FIXED maps to the fixed-date mode and NONE to the none mode. SLIDING maps through its
	 * slidingDayType, and an unlisted type counts as custom. Any other referenceType leaves the
	 * result null.
	 */
	private MeasureSettingsReferencePeriodMode getModeFromConfig(MeasureConfiguration config) {
		MeasureSettingsReferencePeriodMode mode = null;
		
		if (config.referenceType == ReferenceTypeEnum.FIXED) {
			mode = MeasureSettingsReferencePeriodMode.MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_FIXED_DATE;
		} else if (config.referenceType == ReferenceTypeEnum.SLIDING) {
			switch (config.slidingDayType) {
			case CUSTOM:
				mode = MeasureSettingsReferencePeriodMode.MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_CUSTOM;
				break;
			case DAY:
				mode = MeasureSettingsReferencePeriodMode.MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_DAY;
				break;
			case MONTH:
				mode = MeasureSettingsReferencePeriodMode.MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_MONTH;
				break;
			case WEEK:
				mode = MeasureSettingsReferencePeriodMode.MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_WEEK;
				break;
			case YEAR:
				mode = MeasureSettingsReferencePeriodMode.MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_YEAR;
				break;
			default:
				mode = MeasureSettingsReferencePeriodMode.MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_CUSTOM;
				break;
			}
		} else if  (config.referenceType == ReferenceTypeEnum.NONE){
			mode = MeasureSettingsReferencePeriodMode.MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_NONE;
		} 
		
		return mode;
	}

	/**
	 * Read from the adapter's selection rather than the configuration; no listener here writes the
	 * chosen mode into configuration.
	 */
	public MeasureSettingsReferencePeriodMode getReferencePeriodMode() {
		return periodAdapter.getSelectedItem();
	}

	/**
	 * Reads the shared configuration, so it is only valid after initSelection.
	 */
	public Calendar getFixedDate() {
		return configuration.fixedDate;
	}

	/**
	 * Returns the checkbox state, which setIntervalPeriodMode forces to false in DAY mode and to
	 * true in WEEK, MONTH and YEAR.
	 */
	public boolean getAlignDays() {
		return alignDayBox.isChecked();
	}
	
	public Calendar getCustomDate() {
		return customDateView.getCustomDate();
	}
	@Override
	protected void setEnabledSettings(boolean activatedState) {
	}
	
	/**
	 * Fixed-length modes show the day count of the matching SlidingDayTypeEnum constant and lock
	 * the checkbox: unchecked for DAY, checked for WEEK, MONTH and YEAR. CUSTOM shows the
	 * configured slidingDays and alignDays and leaves the box editable. NONE and FIXED_DATE leave
	 * the label and checkbox untouched.
	 */
	public void setIntervalPeriodMode(MeasureSettingsReferencePeriodMode mode) {
        switch (mode) {
            case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_CUSTOM:
                setIntervalPeriodText(configuration.slidingDays, true, configuration.alignDays);
                break;
            case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_DAY:
                setIntervalPeriodText(SlidingDayTypeEnum.DAY.numberOfDay, false, false);
                break;
            case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_WEEK:
                setIntervalPeriodText(SlidingDayTypeEnum.WEEK.numberOfDay, false, true);
                break;
            case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_MONTH:
                setIntervalPeriodText(SlidingDayTypeEnum.MONTH.numberOfDay, false, true);
                break;
            case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_YEAR:
                setIntervalPeriodText(SlidingDayTypeEnum.YEAR.numberOfDay, false, true);
                break;
            default:
                break;
        }
	}

    private void setIntervalPeriodText(int pDays, boolean enabledCheckBox, boolean checked) {
        // The pattern puts the day count between the interval and days string resources, separated
        // by spaces; with 7 days the middle token is 7.
        intervalText.setText(String.format("%s %d %s", ctx.getResources().getString(R.string.measure_reference_period_interval), pDays, ctx.getResources().getString(R.string.measure_reference_period_days)));

        // The box is enabled or disabled before setChecked, so the checkbox listener sees the new
        // enabled state and ignores forced values.
        alignDayBox.setEnabled(enabledCheckBox);
        alignDayBox.setChecked(checked);
    }

}
