/*
 * Builds the command and detail views for one sequence device and wires them to sequence commands.
 * prepareCommandPart inflates or reuses a start/stop area whose play button becomes a pause button
 * while the status reports RUNNING. prepareDetailPartForDetailView binds a status handler that,
 * for AUTO-mode sequences, rebuilds up to five occurrence cells on each status update. Tapping a
 * cell moves the selection highlight, and the cell's buttons either send restore or derogate
 * commands or open a date-time picker that shifts the occurrence within bounds set by its
 * neighbours. Every command targets BaseIdentifier.parse(dataObject), and the services, listener
 * and fragment manager given to the constructor are shared by all views and dialogs built here.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sequence;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.automation.CommandSequence;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceModeEnum;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceOccurence;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceStatusEnum;
import com.welvera.android.domovea.tablet.services.status.automation.StatusSequence;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.ButtonStateFromStatus;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonWithStateCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.CompatibilityHelper;
import com.welvera.android.domovea.tablet.ui.common.support.view.DateTimePickerDialog;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Holds no view state of its own: per-view state lives in the holder objects stored as view tags,
 * so one helper can serve views that are inflated fresh and views that are reused.
 */
public class SequenceViewBuilderHelper {

	/**
	 * Dependencies captured once and used by every button, status handler and dialog this helper
	 * creates; dataObject is the device that all commands are addressed to.
	 */
	private final CommandService commandService;
	private final DataObject dataObject;
	private final Resources resources;
	private final StatusService statusService;
	private final ResourceService resourceService;
	private final StatusSubsetListenerImpl statusListener;
	private final FragmentManager fragmentManager;

	public SequenceViewBuilderHelper(DataObject dataObject, CommandService commandService, Resources resources, StatusService statusService,
			ResourceService resourceService, StatusSubsetListenerImpl statusListener, FragmentManager fragmentManager) {
		this.commandService = commandService;
		this.dataObject = dataObject;
		this.resources = resources;
		this.statusService = statusService;
		this.resourceService = resourceService;
		this.statusListener = statusListener;
		this.fragmentManager = fragmentManager;
	}

	/**
	 * Stop is a plain clickable button whose label and icon do not depend on status.
	 */
	public UIButtonCommandConf getStopCommand() {
		return new UIClickableButtonCommandConf(R.drawable.buttons_b_stop2, resources.getString(R.string.sequences_stop_key), new Runnable() {
			@Override
			public void run() {
				CommandSequence.stop(commandService, BaseIdentifier.parse(dataObject));
			}
		});
	}

	/**
	 * The start button changes with the status: while the sequence is RUNNING it shows the suspend
	 * label and pause icon and sends pause, and otherwise it shows launch and play and sends
	 * start. The play icon, launch label and start command passed to the constructor match the
	 * non-running state.
	 */
	public UIButtonCommandConf getStartCommand() {

		// The two runnables are created once and handed back by getCommandFromStatus, so each
		// status update switches between the same instances.
		final Runnable startCommand = new Runnable() {
			@Override
			public void run() {
				CommandSequence.start(commandService, BaseIdentifier.parse(dataObject));
			}
		};

		final Runnable pauseCommand = new Runnable() {
			@Override
			public void run() {
				CommandSequence.pause(commandService, BaseIdentifier.parse(dataObject));
			}
		};

		return new UIClickableButtonWithStateCommandConf<StatusSequence>(R.drawable.buttons_b_play, resources.getString(R.string.sequences_launch_key),
				startCommand, new ButtonStateFromStatus<StatusSequence>() {

					@Override
					public String getTextFromStatus(StatusSequence status) {
						return SequenceStatusEnum.RUNNING.equals(status.status) ? resources.getString(R.string.sequences_suspend_key) : resources.getString(R.string.sequences_launch_key);
					}

					@Override
					public int getImageResourceFromStatus(StatusSequence status) {
						return SequenceStatusEnum.RUNNING.equals(status.status) ? R.drawable.buttons_b_pause : R.drawable.buttons_b_play;
					}

					@Override
					public Runnable getCommandFromStatus(StatusSequence status) {
						return SequenceStatusEnum.RUNNING.equals(status.status) ? pauseCommand : startCommand;
					}

					@Override
					public boolean isEnableFromStatus(StatusSequence status) {
						// The button stays enabled in every status; command rights are applied
						// separately when the part is rendered.
						return true;
					}
				}, statusService, statusListener);
	}

	/**
	 * A new builder is created on each call, so the start/stop buttons are set up again every time
	 * the command part is prepared; the builder receives the device's command right when it
	 * renders.
	 */
	private void prepareStartStopPart(View upperPart) {
		SequenceCommandViewBuilder builder = new SequenceCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject, commandService);
		builder.addCommand(getStartCommand());
		builder.addCommand(getStopCommand());
		builder.render(upperPart, RightsUtils.hasCommandRight(dataObject));
	}

	/**
	 * On the first call currentView is the ViewStub: it is inflated, and the holder is kept as the
	 * tag of the inflated view. Later calls must pass the returned view, whose tag is then cast
	 * back to the holder, so passing any other view breaks the cast.
	 */
	public View prepareCommandPart(View currentView, int startStopButtonLayout) {
		final ExpandablePartViewHolder holder;
		if (currentView instanceof ViewStub) {
			((ViewStub) currentView).setLayoutResource(R.layout.common_devices_viewmodel_impl_sequence_expandablepart_viewmodel);
			currentView = ((ViewStub) currentView).inflate();
			holder = new ExpandablePartViewHolder();
			// The nested stub is inflated with the caller's layout, so the same code can serve
			// different button layouts.
			holder.startStopPart = SequenceCommandViewBuilder.inflate((ViewStub) currentView.findViewById(R.id.start_stop_part), startStopButtonLayout);
			currentView.setTag(holder);
		} else {
			holder = (ExpandablePartViewHolder) currentView.getTag();
		}
		prepareStartStopPart(holder.startStopPart);
		return currentView;
	}

	/**
	 * View holder kept as the tag of the inflated command part, so it can be reused without new
	 * findViewById lookups.
	 */
	public static class ExpandablePartViewHolder {
		public View startStopPart;
	}

	/**
	 * The stub is inflated on every call, so each stub can be passed only once. The returned view
	 * is driven from then on by the status handler bound at the end of this method, not by the
	 * caller.
	 */
	public View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub detailPartStub, final int occurenceCellLayoutId) {
		detailPartStub.setLayoutResource(R.layout.common_devices_viewmodel_impl_sequence_detailpart_viewmodel);
		View detailPartView = detailPartStub.inflate();
		final DetailPartViewHolder holder = new DetailPartViewHolder();

		holder.linearView = (LinearLayout) detailPartView.findViewById(R.id.seq_linear_view);
		StatusHandlerPattern<StatusSequence, DetailPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusSequence, DetailPartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleHolderRecycling(DetailPartViewHolder holder) {
				// Hides the occurrence list when the holder is recycled, so stale cells are not
				// shown for another status.
				holder.linearView.setVisibility(View.GONE);
			}

			@Override
			protected void handleStatus(final DetailPartViewHolder holder, final StatusSequence status) {
				// The list is rebuilt from scratch on every status: old cells and their holders
				// are always dropped together, so cellHolders stays in step with the cell views in
				// linearView. Cells are built only in AUTO mode; in any other mode, or with a null
				// or empty list, the list is just emptied and its visibility is left as it was.
				if (status.occurenceList != null && !status.occurenceList.isEmpty()) {
					holder.linearView.removeAllViews();
					holder.cellHolders.clear();
					if (SequenceModeEnum.AUTO.equals(status.mode)) {
						prepareOccurencesTable(holder, status, occurenceCellLayoutId);
					}
				} else {
					holder.linearView.removeAllViews();
					holder.cellHolders.clear();
				}
			}

			// Builds one cell per occurrence, at most five, with a separator between neighbouring
			// cells. Each cell keeps its previous and next occurrence as bounds for the shift
			// picker. The first cell starts selected.
			private void prepareOccurencesTable(final DetailPartViewHolder holder, final StatusSequence status, int occurenceCellLayoutId) {
				final Context context = holder.linearView.getContext();
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Date and time formats follow the device's locale and its 12/24-hour setting.
				DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
				DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
				SequenceOccurence previousOccurence;
				SequenceOccurence nextOccurence;
				final int occurenceNumMax = 5;
				// The loop stops at five cells or the end of the list, whichever comes first; for
				// example, seven occurrences give five cells and three give three.
				for (int occurenceNumber = 0; occurenceNumber < occurenceNumMax && occurenceNumber < status.occurenceList.size(); occurenceNumber++) {
					final SequenceOccurence sequenceOccurence = status.occurenceList.get(occurenceNumber);
					if (occurenceNumber > 0) {
						previousOccurence = status.occurenceList.get(occurenceNumber - 1);
					} else {
						previousOccurence = null;
					}
					// The next neighbour exists only if it will also get a cell: with seven
					// occurrences, the fifth cell (index 4) gets null here even though a sixth
					// occurrence exists, so its upper bound comes only from its own original date.
					if (occurenceNumber < (occurenceNumMax - 1) && occurenceNumber < status.occurenceList.size() - 1) {
						nextOccurence = status.occurenceList.get(occurenceNumber + 1);
					} else {
						nextOccurence = null;
					}
					String date = dateFormat.format(sequenceOccurence.scheduledDate.getTime());
					String time = timeFormat.format(sequenceOccurence.scheduledDate.getTime());
					// Inflated with the list as parent so layout params apply, but not attached
					// yet; it is added below after its tag and holder are set.
					View child = inflater.inflate(occurenceCellLayoutId, holder.linearView, false);
					final DetailPartCellViewHolder currentCellViewHolder = new DetailPartCellViewHolder();
					currentCellViewHolder.date = (TextView) child.findViewById(R.id.seq_date);
					currentCellViewHolder.time = (TextView) child.findViewById(R.id.seq_time);
					currentCellViewHolder.status = (TextView) child.findViewById(R.id.seq_status);
					currentCellViewHolder.background = child;
					currentCellViewHolder.button1 = (ImageButton) child.findViewById(R.id.button_1);
					currentCellViewHolder.button2 = (ImageButton) child.findViewById(R.id.button_2);
					currentCellViewHolder.text1 = (TextView) child.findViewById(R.id.text_1);
					currentCellViewHolder.text2 = (TextView) child.findViewById(R.id.text_2);
					currentCellViewHolder.image2 = (ImageView) child.findViewById(R.id.image_2);

					currentCellViewHolder.date.setText(date);
					currentCellViewHolder.time.setText(time);
					// Final copies are needed because previousOccurence and nextOccurence change
					// on every pass and the click listener must capture this cell's values.
					final SequenceOccurence previous = previousOccurence;
					final SequenceOccurence next = nextOccurence;
					currentCellViewHolder.button1.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Passes the occurrence's scheduled date; the picker works on a copy
							// of it.
							showDateTimePickerDialog(sequenceOccurence, sequenceOccurence.scheduledDate, previous, next);
						}
					});

					prepareCellStatePart(sequenceOccurence, currentCellViewHolder);

					// Only the first cell is selected when the list is built, and it gets the
					// top-rounded highlight.
					if (occurenceNumber == 0) {
						showSelectedCell(status, currentCellViewHolder, occurenceNumber);
					}
					// On click listener on the cell
					child.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The tag is set below, before the view is added, so it is always
							// present when a click arrives; a tap on a cell that is already
							// selected does nothing.
							DetailPartCellViewHolder cellViewHolder = (DetailPartCellViewHolder) v.getTag();
							if (!cellViewHolder.selected) {
								handleNewSelection(holder, status, cellViewHolder);
							}
						}
					});

					child.setTag(currentCellViewHolder);
					holder.cellHolders.add(currentCellViewHolder);

					holder.linearView.addView(child);

					// Same test as for the next neighbour, so a separator goes after every cell
					// except the last one shown: five cells give four separators.
					if (occurenceNumber < (occurenceNumMax - 1) && occurenceNumber < status.occurenceList.size() - 1) {
						inflater.inflate(R.layout.smartphone_devices_viewmodel_impl_sequence_detailpart_separator, holder.linearView);
					}
				}
				holder.linearView.setVisibility(View.VISIBLE);
			}

			@Override
			protected void handleDefaultStatus(DetailPartViewHolder holder) {
				holder.linearView.setVisibility(View.GONE);
			}
		};
		// Subscribes the handler to status updates for this device; the handler then fills or
		// hides holder.linearView.
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), holder.linearView, holder);
		return detailPartView;
	}

	/**
	 * The calendar is copied into a new default-zone instance, so choices made in the picker do
	 * not change the occurrence's own scheduledDate before the shift command is sent.
	 */
	public void showDateTimePickerDialog(SequenceOccurence sequenceOccurence, Calendar calendar, SequenceOccurence previousOccurence, SequenceOccurence nextOccurence) {

		Calendar localizedCalendar = GregorianCalendar.getInstance();
		localizedCalendar.setTime(calendar.getTime());

		DialogFragment newFragment = new DateTimePickerFragment(sequenceOccurence, localizedCalendar, previousOccurence, nextOccurence);
		newFragment.show(fragmentManager, "timePicker");
	}

	/**
	 * Inner class, so it can reach the helper's services, resources and dataObject when it sends
	 * commands.
	 */
	public class DateTimePickerFragment extends DialogFragment implements DateTimePickerDialog.OnDateTimeSetListener {

		private SequenceOccurence sequenceOccurence;
		private Calendar calendar;
		private Date minDate;
		private Date maxDate;

		public DateTimePickerFragment(SequenceOccurence sequenceOccurence, Calendar calendar, SequenceOccurence previousOccurence, SequenceOccurence nextOccurence) {
			this.sequenceOccurence = sequenceOccurence;
			this.calendar = calendar;

			// Calculate minDate
			Calendar minCalendar = (Calendar) sequenceOccurence.originalDate.clone();
			minCalendar.add(Calendar.DATE, -1);
			if (previousOccurence != null && minCalendar.before(previousOccurence.scheduledDate)) {
				minCalendar = (Calendar) previousOccurence.scheduledDate.clone();
			}
			minCalendar.add(Calendar.MINUTE, +1);
			minDate = minCalendar.getTime();

			// Calculate maxDate
			Calendar maxCalendar = (Calendar) sequenceOccurence.originalDate.clone();
			maxCalendar.add(Calendar.DATE, +1);
			if (nextOccurence != null && maxCalendar.after(nextOccurence.scheduledDate)) {
				maxCalendar = (Calendar) nextOccurence.scheduledDate.clone();
			}
			maxCalendar.add(Calendar.MINUTE, -1);
			maxDate = maxCalendar.getTime();

			// minDate = sequenceOccurence.originalDate.getTime() - 1 day + 1 minute (24h - 1mn)
			long _23h_59mn = (24 * 60 - 1) * 60 * 1000;
			minDate = new Date(sequenceOccurence.originalDate.getTimeInMillis() - _23h_59mn);
			// A neighbour narrows the window: if the previous occurrence is scheduled at 18:00 on
			// D-1, the minimum becomes 18:00 on D-1 rather than 10:01.
			if (previousOccurence != null && minDate.before(previousOccurence.scheduledDate.getTime())) {
				minDate = previousOccurence.scheduledDate.getTime();
			}

			//can't set time in the past
			Calendar cal = Calendar.getInstance();
			// If the lower bound is already in the past, it becomes the start of today, so earlier
			// days cannot be chosen in the date picker.
			if (minDate.before(cal.getTime())) {
				//Reset time
				cal.set(Calendar.HOUR_OF_DAY, 0);
				cal.set(Calendar.MINUTE, 0);
				cal.set(Calendar.SECOND, 0);
				cal.set(Calendar.MILLISECOND, 0);
				minDate = cal.getTime();
			}

			// maxDate= sequenceOccurence.originalDate.getTime() + 1 day - 1 minute (24h - 1mn)
			maxDate = new Date(sequenceOccurence.originalDate.getTimeInMillis() + _23h_59mn);
			// The upper bound is capped at the next occurrence's scheduled time in the same way.
			if (nextOccurence != null && maxDate.after(nextOccurence.scheduledDate.getTime())) {
				maxDate = nextOccurence.scheduledDate.getTime();
			}

		}

		@Override
		public void onPause() {
			super.onPause();
			// This inner fragment can't be recreated from saved state, so it goes before the state is saved.
			dismissAllowingStateLoss();
		}

		@Override
		@SuppressLint("NewApi")
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			DateTimePickerDialog timePickerDialog = new DateTimePickerDialog(getActivity(), this, calendar, true, true, null);
			
			// The dialog is its own listener for the positive button; a chosen value comes back
			// through onDateTimeSet.
			timePickerDialog.setButton(AlertDialog.BUTTON_POSITIVE, resources.getText(R.string.ok_key), timePickerDialog);
			// The negative button does not just cancel: it sends resetShiftOccurence on a new
			// thread, so the command call stays off the UI thread.
			timePickerDialog.setButton(AlertDialog.BUTTON_NEGATIVE, resources.getText(R.string.sequences_restore_time_key), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					Runnable runnable = new Runnable() {
						@Override
						public void run() {
							CommandSequence.resetShiftOccurence(commandService, BaseIdentifier.parse(dataObject), sequenceOccurence);
						}
					};
					new Thread(runnable).start();
				}
			});
			// Date limits and the compact picker need API 11 or later; on older versions the
			// picker has no limits, and only the range check in onDateTimeSet rejects values
			// outside the window.
			if (Build.VERSION.SDK_INT >= 11) {
				timePickerDialog.getDatePicker().setMinDate(minDate.getTime());
				timePickerDialog.getDatePicker().setMaxDate(maxDate.getTime());
				timePickerDialog.getDatePicker().setCalendarViewShown(false);
			}

			return timePickerDialog;
		}

		@Override
		public void onDateTimeSet(TimePicker view, DatePicker datePicker, final Calendar dateTime) {
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					CommandSequence.shiftOccurence(commandService, BaseIdentifier.parse(dataObject), dateTime, sequenceOccurence);
				}
			};

			// Both bounds are inclusive: a value equal to minDate or maxDate is accepted. A value
			// outside the window shows an error, and no command is sent.
			if (dateTime.getTime().before(minDate) || dateTime.getTime().after(maxDate)) {
				String message = resources.getString(R.string.datepicker_invalid_period_error);
				showErrorDialog(view.getContext(), message);
			} else {
				// shiftOccurence runs on its own thread so the UI thread is not blocked by the
				// command.
				new Thread(runnable).start();
			}
		}
	}

	/**
	 * Cannot be cancelled with back or an outside tap; only the OK button closes it.
	 */
	private void showErrorDialog(Context context, String message) {
		AlertDialog.Builder dlgAlert = new AlertDialog.Builder(context);
		dlgAlert.setMessage(message);
		dlgAlert.setPositiveButton(R.string.ok_key, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		dlgAlert.setCancelable(false);
		dlgAlert.create().show();
	}

	/**
	 * A single pass finds the tapped cell's index and clears any cell that is still selected. The
	 * tapped cell is then highlighted using that index, so its corner rounding matches its place
	 * in the list.
	 */
	private void handleNewSelection(final DetailPartViewHolder holder, final StatusSequence status, DetailPartCellViewHolder cellViewHolder) {
		int selectedNr = -1;
		int i = 0;
		for (DetailPartCellViewHolder otherViewHolder : holder.cellHolders) {
			if (otherViewHolder == cellViewHolder) {
				selectedNr = i;
			}
			if (otherViewHolder.selected) {
				hideUnselectedCell(status, i, otherViewHolder);
			}
			i++;
		}
		showSelectedCell(status, cellViewHolder, selectedNr);
	}

	/**
	 * Four cases, checked in order. Skipped (with or without changed) shows the skipped label,
	 * gives button2 the restore command and sets the skip icon on image2. Changed only shows the
	 * shifted label and gives button2 derogate. An unchanged occurrence gets an empty label and
	 * also derogate. Button1 gets the shift icon whenever changed is set.
	 */
	private void prepareCellStatePart(final SequenceOccurence sequenceOccurence, DetailPartCellViewHolder currentCellViewHolder) {

		if (sequenceOccurence.skipped && sequenceOccurence.changed) {
			currentCellViewHolder.status.setText(R.string.sequences_skipped_key);
			currentCellViewHolder.button2.setOnClickListener(new BackgroundOnClickListener(new Runnable() {
				@Override
				public void run() {
					CommandSequence.restore(commandService, BaseIdentifier.parse(dataObject), sequenceOccurence);
				}
			}));
			currentCellViewHolder.button2.setImageResource(R.drawable.buttons_sequences_b_deleteskipnextsequence);
			currentCellViewHolder.text2.setText(R.string.sequences_restore_time_key);
			currentCellViewHolder.image2.setImageResource(R.drawable.buttons_sequences_b_skipnextsequence);
			currentCellViewHolder.button1.setImageResource(R.drawable.buttons_sequences_b_deleteshiftsequence);
			// skipped
		} else if (sequenceOccurence.skipped) {

			currentCellViewHolder.status.setText(R.string.sequences_skipped_key);
			currentCellViewHolder.button2.setOnClickListener(new BackgroundOnClickListener(new Runnable() {
				@Override
				public void run() {
					CommandSequence.restore(commandService, BaseIdentifier.parse(dataObject), sequenceOccurence);
				}
			}));
			currentCellViewHolder.button2.setImageResource(R.drawable.buttons_sequences_b_deleteskipnextsequence);
			currentCellViewHolder.text2.setText(R.string.sequences_restore_time_key);
			currentCellViewHolder.image2.setImageResource(R.drawable.buttons_sequences_b_skipnextsequence);
			// shifted

		} else if (sequenceOccurence.changed) {

			currentCellViewHolder.status.setText(R.string.sequences_shifted_key);
			currentCellViewHolder.button1.setImageResource(R.drawable.buttons_sequences_b_deleteshiftsequence);
			currentCellViewHolder.button2.setOnClickListener(new BackgroundOnClickListener(new Runnable() {
				@Override
				public void run() {
					CommandSequence.derogate(commandService, BaseIdentifier.parse(dataObject), sequenceOccurence);
				}
			}));
			// normal
		} else {

			currentCellViewHolder.status.setText("");
			currentCellViewHolder.button2.setOnClickListener(new BackgroundOnClickListener(new Runnable() {
				@Override
				public void run() {
					CommandSequence.derogate(commandService, BaseIdentifier.parse(dataObject), sequenceOccurence);
				}
			}));
		}
	}

	/**
	 * The highlight's rounding depends on position: with three cells, index 0 gets top corners and
	 * index 2 bottom corners; a single cell gets both.
	 */
	private void showSelectedCell(final StatusSequence status, DetailPartCellViewHolder cellViewHolder, int selectedNr) {
		cellViewHolder.selected = true;
		CompatibilityHelper.setBackground(cellViewHolder.background, createSelectedBackground(selectedNr, Math.min(status.occurenceList.size(), 5)));
		// button 1 is hidden when the status asks to hide the offset
		if (status.hideOffset) {
			// INVISIBLE keeps the button's space, so button2 does not move when the offset is
			// hidden.
			cellViewHolder.button1.setVisibility(View.INVISIBLE);
			cellViewHolder.text1.setVisibility(View.INVISIBLE);
		} else {
			cellViewHolder.button1.setVisibility(View.VISIBLE);
			cellViewHolder.text1.setVisibility(View.VISIBLE);
		}
		cellViewHolder.button2.setVisibility(View.VISIBLE);
		cellViewHolder.text2.setVisibility(View.VISIBLE);
		// image2 shows the state icon only while a cell is collapsed; a selected cell shows the
		// action buttons instead.
		cellViewHolder.image2.setVisibility(View.GONE);

		// Without the command right, both actions and their labels are disabled.
		if (!RightsUtils.hasCommandRight(dataObject)) {
			// Controls are only ever disabled here, never re-enabled; cells are freshly inflated
			// on each status update, so otherwise they keep the layout's enabled state.
			cellViewHolder.button1.setEnabled(false);
			cellViewHolder.text1.setEnabled(false);
			cellViewHolder.button2.setEnabled(false);
			cellViewHolder.text2.setEnabled(false);
		}
	}

	private void hideUnselectedCell(final StatusSequence status, int cellNr, DetailPartCellViewHolder otherViewHolder) {
		otherViewHolder.selected = false;
		// Collapsing uses GONE, unlike the INVISIBLE used for a hidden offset, so an unselected
		// cell shrinks to its date, time, status and image2.
		otherViewHolder.background.setBackgroundResource(android.R.color.transparent);
		otherViewHolder.button1.setVisibility(View.GONE);
		otherViewHolder.button2.setVisibility(View.GONE);
		otherViewHolder.text1.setVisibility(View.GONE);
		otherViewHolder.text2.setVisibility(View.GONE);
		otherViewHolder.image2.setVisibility(View.VISIBLE);
	}

	private Drawable createSelectedBackground(int current, int size) {
		// An 8dp radius converted to pixels for the current screen density.
		int radius_in_px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics());
		GradientDrawable gd = new GradientDrawable();
		float top_radius = current == 0 ? radius_in_px : 0;
		float bottom_radius = current == size - 1 ? radius_in_px : 0;
		// GradientDrawable takes an x and a y radius for each corner, so each corner's value
		// appears twice.
		float[] radii = { top_radius, top_radius, top_radius, top_radius, bottom_radius, bottom_radius, bottom_radius, bottom_radius }; // top-left, top-right, bottom-right, bottom-left
		gd.setCornerRadii(radii);
		gd.setColor(resources.getColor(R.color.greyBackground));

		// The 1px inset on every side keeps the grey highlight from covering the separators next
		// to the cell.
		return new InsetDrawable(gd, 1);
	}

	/**
	 * Holder for the occurrence list; cellHolders holds one entry per cell in display order, with
	 * no entries for separators, which keeps the indexes used by handleNewSelection correct.
	 */
	public static class DetailPartViewHolder {
		public LinearLayout linearView;

		public List<DetailPartCellViewHolder> cellHolders = new ArrayList<DetailPartCellViewHolder>();
	}

	/**
	 * Holder kept as each cell's tag; selected marks the one cell currently highlighted and
	 * expanded.
	 */
	public static class DetailPartCellViewHolder {
		public TextView date;

		public TextView time;
		public TextView status;
		public View background;
		public ImageButton button1;
		public ImageButton button2;
		public TextView text1;
		public TextView text2;
		public ImageView image2;
		public boolean selected;
	}

}
