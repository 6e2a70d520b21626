/*
 * Fills one action row of an automation step and, in list mode, wires its button to derogate or
 * re-activate that action on the server. prepareStepView reuses the StepActionViewHolder of a
 * recycled row when it has one, otherwise inflates the layout and caches its child views, then
 * calls bind. bind greys the texts unless the action is both active and enabled, joins the group
 * names and sets up the button. A click calls the time program service on a worker thread, then
 * flips the local active flag and rebinds on the UI thread. The model, date and mode are fixed at
 * construction, so one builder serves one action.
 */
package com.welvera.android.domovea.tablet.ui.common.automation.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.services.timeprogram.dto.StepActionDto;
import com.welvera.android.domovea.tablet.ui.common.automation.dataSource.StepLevelMode;
import com.welvera.android.domovea.tablet.ui.common.automation.model.StepActionModel;
import com.welvera.android.domovea.tablet.ui.common.automation.utils.LocalizationUtils;

import java.util.Calendar;

/**
 * Binds one action of a step to an action row: the device, its groups and the command, greyed
 * when the action is derogated or past. In the day list, its button derogates or activates the
 * action for the day shown.
 */
public class AutomationStepActionViewBuilder {

	private static final String TAG = AutomationStepActionViewBuilder.class.getSimpleName();

	private final TimeProgramService timeProgramService;
	private final Context context;
	private final Calendar currentDate;
	private final StepActionModel stepActionModel;
	private final StepLevelMode stepLevelMode;

	public AutomationStepActionViewBuilder(TimeProgramService timeProgramService, Context context, Calendar currentDate,
			StepActionModel stepActionModel, StepLevelMode stepLevelMode) {
		this.timeProgramService = timeProgramService;
		this.context = context;
		this.currentDate = currentDate;
		this.stepActionModel = stepActionModel;
		this.stepLevelMode = stepLevelMode;
	}

	/**
	 * Provides the row of the action, inflated or recycled.
	 */
	public View prepareStepView(View convertView) {
		final StepActionViewHolder holder;
		// A convertView whose tag is not a StepActionViewHolder, or that has no tag, is not
		// reused, and a fresh row is inflated instead.
		if (convertView != null && convertView.getTag() instanceof StepActionViewHolder) {
			holder = (StepActionViewHolder) convertView.getTag();
		} else {
			holder = new StepActionViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.common_automation_view_automationstepactionview, null);
			holder.deviceName = (TextView) convertView.findViewById(R.id.stepActionDeviceTarget);
			holder.groupsName = (TextView) convertView.findViewById(R.id.stepActionCommandGroupRoot);
			holder.command = (TextView) convertView.findViewById(R.id.stepActionCommand);
			holder.derogateButton = (Button) convertView.findViewById(R.id.derogate_button);
			holder.bottomDivider = convertView.findViewById(R.id.bottom_divider);
			// The holder is kept as the tag so the next recycle finds it through the check above.
			convertView.setTag(holder);
		}
		bind(holder);
		return convertView;
	}

	private void bind(final StepActionViewHolder holder) {
		final StepActionDto stepActionDto = stepActionModel.stepActionDto;
		// Recording the model lets the click callback tell whether the row was rebound to another
		// action before the answer came back.
		holder.model = stepActionModel;
		// An action shows enabled only when both flags are true; an action that is active but has
		// actionEnable false is shown greyed.
		boolean enabled = stepActionDto.active && stepActionDto.actionEnable;

		holder.deviceName.setText(stepActionModel.dataObject.objectName);
		holder.deviceName.setEnabled(enabled);

		// Group names are joined with commas, so groups A and B give "A, B"; a null list gives an
		// empty label.
		StringBuilder groups = new StringBuilder();
		if (stepActionModel.groupsParent != null) {
			for (Group group : stepActionModel.groupsParent) {
				if (groups.length() > 0) {
					groups.append(", ");
				}
				groups.append(group.objectName);
			}
		}
		holder.groupsName.setText(groups.toString());
		holder.groupsName.setEnabled(enabled);

		holder.command.setText(LocalizationUtils.getLocalizedCommand(context, stepActionModel.dataObject, stepActionDto.method, stepActionDto.param));
		holder.command.setEnabled(enabled);

		// findViewById can return null for these ids, so each view is checked before use.
		if (holder.bottomDivider != null) {
			// Only the last action of the step shows its bottom divider.
			holder.bottomDivider.setVisibility(stepActionModel.lastAction ? View.VISIBLE : View.GONE);
		}

		if (holder.derogateButton != null) {
			// The button appears only in the day list and only for actions that can be toggled;
			// its label offers the opposite of the current state, derogate when active and
			// activate when derogated.
			if (stepLevelMode == StepLevelMode.LIST && stepActionDto.actionEnable) {
				holder.derogateButton.setVisibility(View.VISIBLE);
				holder.derogateButton.setText(stepActionDto.active ? R.string.time_program_derogate_key : R.string.time_program_activate_key);
				holder.derogateButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						// Disabled until the answer is back, so a second tap can't send another
						// request in the meantime.
						v.setEnabled(false);
						new Thread(new Runnable() {
							@Override
							public void run() {
								boolean done = false;
								try {
									// The current active flag is sent as is; the local flag is
									// flipped only if this call returns without
									// NotConnectedException.
									timeProgramService.setStepActionRules(currentDate, stepActionDto.id, stepActionDto.active);
									done = true;
								} catch (NotConnectedException e) {
									// When not connected the state stays as it was, but the button
									// is still re-enabled below.
									Log.w(TAG, "NotConnected exception ignored", e);
								}
								final boolean changed = done;
								// View changes must run on the UI thread, so the outcome is posted
								// back through the clicked view.
								v.post(new Runnable() {
									@Override
									public void run() {
										if (changed) {
											// Flipping the DTO itself makes the rebind below show
											// the new label and enabled state.
											stepActionDto.active = !stepActionDto.active;
										}
										v.setEnabled(true);
										// A recycled row may show another action by now.
										if (holder.model == stepActionModel) {
											bind(holder);
										}
									}
								});
							}
						}).start();
					}
				});
			} else {
				// INVISIBLE rather than GONE keeps the button's space in the row; the listener is
				// dropped so a recycled row can't fire the previous action.
				holder.derogateButton.setVisibility(View.INVISIBLE);
				holder.derogateButton.setOnClickListener(null);
			}
		}
	}

	/**
	 * Stored as the tag of an action row so a recycled row skips the findViewById lookups.
	 */
	public static class StepActionViewHolder {
		public TextView deviceName;
		public TextView groupsName;
		public TextView command;
		public Button derogateButton;
		public View bottomDivider;
		/**
		 * The model last bound to this row, compared by identity when an asynchronous answer comes
		 * back.
		 */
		public StepActionModel model;
	}
}
