/*
 * Builds or refreshes the row view for one automation step, showing its hour, an optional sunrise
 * or sunset icon and label, and a button to derogate or activate the step. prepareStepView reuses
 * a recycled view when its tag holds a StepViewHolder; otherwise it inflates the layout, caches
 * the child views in a new holder and stores that holder as the tag. The step, the title mode and
 * the click action are fixed at construction, and both buttons pass that same step to the action's
 * run method. Icons and enabled states depend on stepDto.active and stepDto.actionEnable both
 * being true.
 */
package com.welvera.android.domovea.tablet.ui.common.automation.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.timeprogram.dto.StepDto;
import com.welvera.android.domovea.tablet.services.timeprogram.dto.StepTitleMode;
import com.welvera.android.domovea.tablet.ui.common.automation.dataSource.StepLevelMode;
import com.welvera.android.domovea.tablet.ui.common.automation.navigation.AutomationStepAction;
import com.welvera.android.domovea.tablet.ui.common.automation.utils.TimeSpanUtils;

import java.util.Calendar;

public class AutomationStepViewBuilder {

	private static final String TAG = AutomationStepViewBuilder.class.getSimpleName();

	private final Context context;

	private StepDto stepDto;
	private final AutomationStepAction automationStepAction;
	/**
	 * Chooses which of the three title layouts prepareStepView applies, for every view this
	 * builder fills.
	 */
	private final StepTitleMode hourMode;

	public AutomationStepViewBuilder(Context context, StepDto stepDto, AutomationStepAction automationStepAction, StepTitleMode hourMode) {
		this.stepDto = stepDto;
		this.context = context;
		this.automationStepAction = automationStepAction;
		this.hourMode = hourMode;
	}

	/**
	 * Provides the view component which displays an automation step. This view
	 * shows the hour of the step and allows to derogate / activate the step.
	 */
	public View prepareStepView(LayoutInflater inflater, View convertView, StepLevelMode stepLevelMode, Calendar currentDate) {

		StepViewHolder stepViewHolder;

		// Get the view container by inflate or by re-using recycled view
		if (convertView != null && convertView.getTag() instanceof StepViewHolder) {
			stepViewHolder = (StepViewHolder) convertView.getTag();
		} else {
			stepViewHolder = new StepViewHolder();
			// With a null parent, the inflated root gets no layout params from a parent; the list
			// that displays the row supplies them.
			convertView = inflater.inflate(R.layout.common_automation_hour_step, null);
			stepViewHolder.stepHourText = (TextView) convertView.findViewById(R.id.hour_text);
			stepViewHolder.derogateButton = (Button) convertView.findViewById(R.id.derogate_button);
			stepViewHolder.allDerogatebutton = (Button) convertView.findViewById(R.id.all_derogate_button);
			stepViewHolder.ephemerisImage = (ImageView) convertView.findViewById(R.id.ephemeris_image);
			stepViewHolder.ephemerisText = (TextView) convertView.findViewById(R.id.ephemeris_text);
			// Keeping the holder as the tag lets a later call with this recycled view skip the
			// findViewById lookups.
			convertView.setTag(stepViewHolder);
		}

		stepViewHolder.stepHourText.setText(TimeSpanUtils.formatHHmm(stepDto.timeSpan));

		// Recycled rows keep whatever visibility they had before, so each branch sets the
		// ephemeris views' visibility explicitly; HOUR hides them with GONE so they take no space.
		switch (hourMode) {
		case EPHEMERIS:
			stepViewHolder.ephemerisImage.setVisibility(View.VISIBLE);
			stepViewHolder.ephemerisText.setVisibility(View.VISIBLE);
			stepViewHolder.ephemerisImage.setImageResource(getEphemerisImageResourceId(stepDto));
			stepViewHolder.ephemerisText.setText(context.getResources().getText(getEphemerisLocalizedResourceId(stepDto)));
			break;
		case HOUR:
			stepViewHolder.ephemerisImage.setVisibility(View.GONE);
			stepViewHolder.ephemerisText.setVisibility(View.GONE);
			break;
		case SHIFTED_EPHEMERIS:
			stepViewHolder.ephemerisImage.setVisibility(View.VISIBLE);
			stepViewHolder.ephemerisText.setVisibility(View.VISIBLE);
			stepViewHolder.ephemerisImage.setImageResource(getEphemerisImageResourceId(stepDto));
			// The localized sunrise or sunset label is followed by a space and hourStr.
			stepViewHolder.ephemerisText.setText(context.getResources().getText(getEphemerisLocalizedResourceId(stepDto)) + " " + stepDto.hourStr);
			break;
		}

		// The texts are enabled only when the step is active and its action is enabled; if either
		// flag is false they are disabled.
		stepViewHolder.ephemerisText.setEnabled(stepDto.active && stepDto.actionEnable);
		stepViewHolder.stepHourText.setEnabled(stepDto.active && stepDto.actionEnable);

		// Manage the click action on the step view component
		// this do specific treatment on the derogation / activation button
		if (stepLevelMode == StepLevelMode.DETAIL) {
			// All steps screen (derogate apply to all future days of the week)
			stepViewHolder.allDerogatebutton.setVisibility(View.VISIBLE);
			// Setting the listener on every call replaces the one from the row's previous use, so
			// a reused view runs the action for this builder's step.
			stepViewHolder.allDerogatebutton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					automationStepAction.run(stepDto);

				}
			});

			// In DETAIL mode only the all-days button is shown; the single-step button is hidden
			// with GONE.
			stepViewHolder.derogateButton.setVisibility(View.GONE);

			// The label depends only on active: an active step offers derogation and an inactive
			// one offers activation.
			stepViewHolder.allDerogatebutton.setText(stepDto.active ? context.getResources().getString(R.string.time_program_derogate_all_key) : context
					.getResources().getString(R.string.time_program_activate_all_key));
		} else {
			stepViewHolder.derogateButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					automationStepAction.run(stepDto);

				}
			});
			stepViewHolder.derogateButton.setText(stepDto.active ? context.getResources().getString(R.string.time_program_derogate_key) : context.getResources()
					.getString(R.string.time_program_activate_key));

			// INVISIBLE rather than GONE keeps the button's space, so rows stay aligned when the
			// action is disabled.
			stepViewHolder.derogateButton.setVisibility(stepDto.actionEnable ? View.VISIBLE : View.INVISIBLE);

		}
		return convertView;
	}

	/**
	 * Returns the coloured icon when the step is active and its action enabled, and the grey
	 * variant otherwise; modes other than SUNRISE and SUNSET give 0.
	 */
	private int getEphemerisImageResourceId(StepDto stepDto) {
		int returnValue = 0;
		switch (stepDto.mode) {
		case SUNRISE:
			returnValue = stepDto.active && stepDto.actionEnable ? R.drawable.o_sunrise : R.drawable.o_sunriseg;

			break;
		case SUNSET:
			returnValue = stepDto.active && stepDto.actionEnable ? R.drawable.o_sunset : R.drawable.o_sunsetg;
			break;
		}

		return returnValue;
	}

	/**
	 * Maps the step mode to its label string resource; modes other than SUNRISE and SUNSET give 0.
	 */
	private int getEphemerisLocalizedResourceId(StepDto stepDto) {
		int returnValue = 0;
		switch (stepDto.mode) {
		case SUNRISE:
			returnValue = R.string.time_program_sunrise_key;
			break;
		case SUNSET:
			returnValue = R.string.time_program_sunset_key;
			break;
		}

		return returnValue;
	}

	/**
	 * Caches the child views of one inflated row and is stored as that row's tag.
	 */
	public static class StepViewHolder {
		/**
		 * The text view which display the hour which step will be triggered
		 */
		public TextView stepHourText;
		/**
		 * To derogate or reactivate the step
		 */
		public Button derogateButton;

		/**
		 * To derogate or reactivate the step and all next steps in future days
		 * of week
		 */
		public Button allDerogatebutton;

		/**
		 * Icon which describe the step shortly
		 */
		public ImageView ephemerisImage;
		/**
		 * Text which describe the step shortly
		 */
		public TextView ephemerisText;

	}
}
