/*
 * Edits the prices of tariffs and the dates their changes take effect, in a subscription panel.
 * init supplies the tariff list, a unit label and an integer scale, and must follow
 * prepareSettingsPart, which finds the dropdown and the cost and date fields. Picking a tariff
 * refreshes both fields from that tariff. Editing the cost writes it back into the selected
 * Tariff, and edits to either field record a date for that tariff in changedValue, which callers
 * read through getChangedValue.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Tariff;
import com.welvera.android.domovea.tablet.ui.common.multienergy.view.SelectDateTextView;
import com.welvera.android.domovea.tablet.ui.common.multienergy.view.SelectNumberTextView;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaDropdownAdapter;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.view.DropDownList;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasureSettingsSubscriptionView extends MeasureSettingsContainer {

	private DomoveaDropdownAdapter<Tariff> adapter;

	private SelectNumberTextView costTextValue;

	private SelectDateTextView dateTextValue;

	private DropDownList<Tariff> tariffDropDownList;

	/**
	 * Scale between stored and displayed cost: the field shows cost * coeff and an edit stores
	 * value / coeff. With coeff 100, a stored 0.15 shows as 15.0 and entering 20 stores 0.2.
	 */
	private int coeff;

	/**
	 * When non-null, added after the currency symbol as a per-unit suffix.
	 */
	private String unitLabel;

	/**
	 * Date per tariff edited in this panel; tariffs not yet touched have no entry and display the
	 * current time.
	 */
	private Map<Tariff, Calendar> changedValue = new HashMap<Tariff, Calendar>();

	public MeasureSettingsSubscriptionView(Context context) {
		super(context);
	}

	public MeasureSettingsSubscriptionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MeasureSettingsSubscriptionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected int getMeasureContainerTitleId() {
		return R.string.subscription_key;
	}

	@Override
	protected View prepareSettingsPart(View view) {
		((ViewStub) view).setLayoutResource(R.layout.tablet_measure_measuresettingssubscriptionview_settings);
		view = ((ViewStub) view).inflate();

		tariffDropDownList = (DropDownList<Tariff>) view.findViewById(R.id.spinner);

		costTextValue = (SelectNumberTextView) view.findViewById(R.id.cost_value);

		costTextValue.setListener(new SelectNumberTextView.Listener() {

			@Override
			public void onValueChanged(double value) {
				// Before init there is no adapter, so the edit is dropped.
				if (adapter != null) {
					Tariff tariff = adapter.getSelectedItem();
					tariff.cost = value / coeff;
					// A cost edit stamps the current time, unless a date was already chosen for
					// this tariff.
					if (!changedValue.containsKey(tariff)) {
						changedValue.put(tariff, Calendar.getInstance());
					}
				}
			}
		});

		dateTextValue = (SelectDateTextView) view.findViewById(R.id.cost_date);
		dateTextValue.setListener(new SelectDateTextView.Listener() {

			@Override
			public void onValueChanged(Calendar value) {
				if (adapter != null) {
					// An explicit date replaces any earlier entry, including one stamped by a cost
					// edit.
					changedValue.put(adapter.getSelectedItem(), value);
				}
			}
		});

		return view;
	}

	@Override
	protected void setEnabledSettings(boolean activatedState) {
	}

	/**
	 * Returns the live map itself, so later edits show through it.
	 */
	public Map<Tariff, Calendar> getChangedValue() {
		return changedValue;
	}

	/**
	 * tariffList backs the adapter, so cost edits change its Tariff objects.
	 */
	public void init(List<Tariff> tariffList, String unitLabel, int coeff) {
		this.unitLabel = unitLabel;
		this.coeff = coeff;
		adapter = new DomoveaDropdownAdapter<Tariff>(getContext(), tariffList) {

			@Override
			protected void fillCellView(int position, View view) {
				TextView textView = (TextView) view.findViewById(R.id.text);
				textView.setText(uiModel.get(position).getDisplayName(MeasureSettingsSubscriptionView.this.getContext()));
			}
		};

		tariffDropDownList.setDropdownAdapter(adapter);
		tariffDropDownList.setListener(new DropDownList.Listener<Tariff>() {
			@Override
			public void onSelectionChange(Tariff item) {
				updateTariffFields(item);
			}
		});

		// A null or empty list leaves the fields unfilled; otherwise the first tariff is shown
		// and, through updateTariffFields, selected.
		if (tariffList != null && tariffList.size() > 0) {
			updateTariffFields(tariffList.get(0));
		}

	}

	private void updateTariffFields(Tariff tariff) {
		double tariffCost = tariff.cost * coeff;
		Calendar tariffDate;
		// Shows the recorded change date if one exists, else the current time, without recording
		// it.
		if (changedValue.containsKey(tariff)) {
			tariffDate = changedValue.get(tariff);
		} else {
			tariffDate = Calendar.getInstance();
		}
		costTextValue.setValue(Double.toString(tariffCost), UnitEnum.CURRENCY, unitLabel != null ? UnitUtils.getCurrencySymbol() + "/"
				+ unitLabel : UnitUtils.getCurrencySymbol(), 4, true);
		dateTextValue.setValue(tariffDate, null, Calendar.getInstance(), true);

		// Keeps the dropdown in step when this is reached from init rather than from a user
		// selection.
		tariffDropDownList.setSelectedItem(tariff);
	}
}
