/*
 * Shows one device's tariff settings: the user picks a tariff, edits its cost and picks a start
 * date, and the apply button sends all three to HistoryService.updateTariffCost. When the manager
 * is ready, refresh loads the tariff list, preselects the first tariff and attaches the button
 * listeners. The pending selection lives in currentTariff, currentCost and currentDate.
 * onSaveInstanceState saves it and onCreate restores it, so a recreated screen keeps the user's
 * edits instead of reloading. Tariff and cost editing are handed to other activities, whose
 * results come back through onActivityResult. The date comes from the nested DatePickerFragment,
 * which writes straight into this fragment's fields.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.energy.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Tariff;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.IconUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.StatusListenerDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EnergySettingsTariffFragment extends StatusListenerDomoveaFragment {
	private static final String TAG = EnergySettingsTariffFragment.class
			.getSimpleName();

	/**
	 * Request codes passed to startActivityForResult; onActivityResult matches on them to tell the
	 * tariff-list result from the cost-editor result.
	 */
	private static final int REQUEST_CHANGE_TARIFF = 0;
	private static final int REQUEST_CHANGE_COST = 1;

	private Device device;

	private UnitEnum energyUnit;
	/**
	 * Display multiplier: costs are kept in the tariff's own scale and multiplied by coeff only
	 * when shown or handed to the cost editor, then divided back when the edited value returns.
	 */
	private int coeff;

	/**
	 * Together with currentCost and currentDate, this is the pending selection the apply button
	 * sends. onTariffSelected sets it, the result handlers and the date picker edit it, and it
	 * survives recreation through the saved state.
	 */
	private Tariff currentTariff;
	private Double currentCost;
	private Calendar currentDate;
	private List<Tariff> tariffList;

	private IconUtils iconUtils;

	private ImageView deviceImage;
	private TextView deviceName;
	private TextView deviceDescription;

	private Button tariffButton;
	private Button costButton;
	private Button dateButton;
	private Button applyButton;

	public EnergySettingsTariffFragment() {
	}

	/**
	 * The unit travels as its ordinal and onCreate rebuilds it from UnitEnum.values(), so both
	 * sides depend on the same enum order.
	 */
	public static EnergySettingsTariffFragment newInstance(Device device,
			UnitEnum energyUnit, int coeff) {
		final EnergySettingsTariffFragment f = new EnergySettingsTariffFragment();
		Bundle args = new Bundle();
		args.putParcelable("Device", device);
		args.putInt("EnergyUnit", energyUnit.ordinal());
		args.putInt("Coeff", coeff);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		iconUtils = new IconUtils(imageWorker, resourceWorker,
				resourceIdByNameResolver);

		device = getArguments().getParcelable("Device");
		energyUnit = UnitEnum.values()[getArguments().getInt("EnergyUnit")];
		coeff = getArguments().getInt("Coeff");

		// If the tariffs were not loaded before saving, these keys are absent. tariffList then
		// comes back null, currentCost 0.0 and currentDate the epoch, and refresh reloads and
		// overwrites all three.
		if (savedInstanceState != null) {
			tariffList = savedInstanceState.getParcelableArrayList("TariffList");

			currentTariff = savedInstanceState.getParcelable("CurrentTariff");
			currentCost = savedInstanceState.getDouble("CurrentCost");

			currentDate = Calendar.getInstance();
			currentDate.setTimeInMillis(savedInstanceState
					.getLong("CurrentDate"));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(
				R.layout.smartphone_energy_energysettingstarifffragment, null);
	}

	/**
	 * Once the view has been created, binds the views to their id
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		deviceImage = (ImageView) view.findViewById(R.id.image);
		deviceName = (TextView) view.findViewById(R.id.device_name);
		deviceDescription = (TextView) view
				.findViewById(R.id.device_description);

		tariffButton = (Button) view.findViewById(R.id.tariff_button);
		costButton = (Button) view.findViewById(R.id.cost_button);
		dateButton = (Button) view.findViewById(R.id.date_button);
		applyButton = (Button) view.findViewById(R.id.apply_button);
	}

	/**
	 * refresh reads the views bound in onViewCreated and the manager's services, so it needs both
	 * to be in place.
	 */
	@Override
	protected void onManagerReady() {
		refresh();
	}

	@Override
	protected void onRestartAndManagerReady() {
		super.onRestartAndManagerReady();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Nothing to save until the tariffs have been loaded
		if (tariffList != null) {
			// putParcelableArrayList takes an ArrayList, hence the copy of the List field.
			outState.putParcelableArrayList("TariffList",
					new ArrayList<Tariff>(tariffList));

			outState.putParcelable("CurrentTariff", currentTariff);
			outState.putLong("CurrentDate", currentDate.getTimeInMillis());
			// currentCost is unboxed here, so it must be non-null whenever tariffList is.
			outState.putDouble("CurrentCost", currentCost);
		}

		super.onSaveInstanceState(outState);
	}

	/**
	 * Set all view's value and connect the view to the listener
	 */
	private void refresh() {
		iconUtils.asyncloadDataObjectIcon(device, deviceImage);
		deviceName.setText(device.objectName);
		// The description is built from the device's direct parents as returned by ItemsService.
		deviceDescription.setText(device.getDescription(manager
				.getBusinessService(ItemsService.class).getDirectParents(
						device, true)));

		final HistoryService historyService = manager
				.getBusinessService(HistoryService.class);
		try {
			// On the first pass the tariffs are loaded and the first one is preselected, which
			// needs a non-empty list. After a restore the saved selection is only redrawn, which
			// keeps the edited cost and date.
			if (tariffList == null) {
				tariffList = historyService.getTariffList(device);

				currentTariff = tariffList.get(0);
				onTariffSelected();
			} else {
				showSelection();
			}

			// If getTariffList throws NotConnectedException, the catch below skips all four
			// listener registrations and the buttons do nothing.
			tariffButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// indexOf relies on Tariff equality and yields -1 when currentTariff matches
					// no element. The list screen returns the picked position as "Index".
					final int selectedIndex = tariffList
							.indexOf(currentTariff);
					final ArrayList<String> stringModelList = new ArrayList<String>(
							tariffList.size());
					for (Tariff model : tariffList) {
						stringModelList.add(model.name);
					}

					final Intent intent = new Intent();
					intent.setClass(getActivity(),
							EnergySettingsListActivity.class);
					intent.putExtra("SelectedIndex", selectedIndex);
					intent.putStringArrayListExtra("ModelList", stringModelList);
					intent.putExtra("TitleId",
							R.string.measure_settings_tariff);

					startActivityForResult(intent, REQUEST_CHANGE_TARIFF);
				}
			});

			costButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					double costDouble;
					// The editor gets the display-scale value. For example, a cost of 0.15 with
					// coeff 100 is sent as "15.0".
					if (currentCost != null) {
						costDouble = currentCost * coeff;
					} else {
						costDouble = currentTariff.cost * coeff;
					}

					final Intent intent = new Intent();
					intent.setClass(ctx, EnergySettingsNumberActivity.class);
					intent.putExtra("Value", Double.toString(costDouble));
					intent.putExtra("Unit", UnitEnum.CURRENCY);
					intent.putExtra("UnitLabel",
							UnitUtils.getCurrencySymbol() + "/"
									+ energyUnit.unit);
					intent.putExtra("TitleName",
							currentTariff.getDisplayName(ctx));
					intent.putExtra("MaxDigits", 10);

					startActivityForResult(intent, REQUEST_CHANGE_COST);
				}
			});

			dateButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Setting the target fragment lets DatePickerFragment reach this fragment and
					// update currentDate and dateButton in onDateSet.
					DialogFragment datePickerFragment = new DatePickerFragment();
					datePickerFragment.setTargetFragment(
							EnergySettingsTariffFragment.this, 0);
					datePickerFragment.show(getFragmentManager(), "DatePicker");
				}
			});

			applyButton
					.setOnClickListener(new BackgroundOnClickListener(
							new Runnable() {
								@Override
								public void run() {
									try {
										// The fields are read when the Runnable runs, so the
										// latest selection is sent. The cost goes in stored scale,
										// not multiplied by coeff. A NotConnectedException is only
										// logged, with no feedback on screen.
										historyService
												.updateTariffCost(
														currentTariff.tariffId,
														currentCost,
														currentDate);
									} catch (NotConnectedException e) {
										Log.e(TAG, "Not connected", e);
									}
								}
							}));

		} catch (NotConnectedException e) {
			Log.e(TAG, "Not connected", e);
		}
	}

	/**
	 * Switching tariff discards any edited cost and date: the cost resets to the tariff's own
	 * value and the date to the current time.
	 */
	private void onTariffSelected() {
		currentCost = currentTariff.cost;
		currentDate = Calendar.getInstance();
		showSelection();
	}

	/**
	 * Shows the current tariff, cost and date on their buttons.
	 */
	private void showSelection() {
		tariffButton.setText(currentTariff.getDisplayName(ctx));
		// For example, currentCost 0.15 with coeff 100 formats 15.0 as currency, then appends the
		// currency symbol, "/" and the energy unit label.
		costButton.setText(UnitUtils.formatValue(currentCost * coeff,
				UnitEnum.CURRENCY)
				+ UnitUtils.getCurrencySymbol()
				+ "/"
				+ energyUnit.unit);

		DateFormat sdf = SimpleDateFormat
				.getDateInstance(SimpleDateFormat.MEDIUM);
		dateButton.setText(sdf.format(currentDate.getTime()));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result leaves the selection unchanged.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_CHANGE_TARIFF) {
				// A missing "Index" extra falls back to the first tariff.
				final int selectedIndex = data.getExtras().getInt("Index", 0);

				currentTariff = tariffList.get(selectedIndex);
				onTariffSelected();

			} else if (requestCode == REQUEST_CHANGE_COST) {
				// Converts back to stored scale: "20" with coeff 100 gives 0.2. parseDouble throws
				// on a non-numeric string, and a coeff of 0 gives Infinity or NaN. Only the cost
				// button is redrawn; the tariff and date stay as they were.
				currentCost = Double.parseDouble(data.getExtras().getString(
						"Value"))
						/ coeff;
				costButton.setText(UnitUtils.formatValue(currentCost * coeff,
						UnitEnum.CURRENCY)
						+ UnitUtils.getCurrencySymbol()
						+ "/"
						+ energyUnit.unit);
			}
		}
	}

	/**
	 * Static nested class; onDateSet updates currentDate and dateButton of the target
	 * fragment.
	 */
	public static class DatePickerFragment extends DialogFragment implements
			DatePickerDialog.OnDateSetListener {

		@SuppressLint("NewApi")
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the current date as the default date in the picker
			final Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			// Create a new instance of DatePickerDialog and return it
			final DatePickerDialog datePickerDialog = new DatePickerDialog(
					getActivity(), this, year, month, day);
			// setMaxDate exists from Honeycomb on. On older releases the picker allows future
			// dates and only the check in onDateSet rejects them.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				datePickerDialog.getDatePicker().setMaxDate(
						Calendar.getInstance().getTimeInMillis());
			}
			return datePickerDialog;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			Calendar tmpCalendar = Calendar.getInstance();
			// Calendar months are zero-based, as DatePicker reports them. The time is then cut to
			// midnight of the chosen day.
			tmpCalendar.set(year, month, day);
			tmpCalendar.set(Calendar.HOUR_OF_DAY, 0);
			tmpCalendar.set(Calendar.MINUTE, 0);
			tmpCalendar.set(Calendar.SECOND, 0);
			tmpCalendar.set(Calendar.MILLISECOND, 0);

			// Midnight today is before now, so today passes; any later day shows the error dialog
			// instead.
			if (tmpCalendar.before(Calendar.getInstance())) {
				// The target was set by the date button listener, and this nested class writes the
				// parent's private fields directly.
				final EnergySettingsTariffFragment parent = (EnergySettingsTariffFragment) getTargetFragment();
				parent.currentDate = tmpCalendar;
				DateFormat sdf = SimpleDateFormat
						.getDateInstance(SimpleDateFormat.MEDIUM);
				parent.dateButton.setText(sdf.format(parent.currentDate.getTime()));
			} else {
				showErrorDialog();
			}
		}

		private void showErrorDialog() {
			final AlertDialog.Builder dlgAlert = new AlertDialog.Builder(
					getActivity());
			dlgAlert.setMessage(R.string.datepicker_invalid_period_error);
			dlgAlert.setPositiveButton(R.string.ok_key,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			// The dialog is not cancelable, so only the OK button closes it.
			dlgAlert.setCancelable(false);
			dlgAlert.create().show();
		}
	}
}
