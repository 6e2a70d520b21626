/*
 * Shared base for thermostat device views on the smartphone list and detail screens. Most
 * decisions are delegated to an AbstractThermostatViewBuilderHelper. The cell shows a status icon
 * and text and, in display mode, an expandable area with two button rows: comfort/economy and
 * standby/building protection. The detail view shows a setpoint part, a heating/cooling part
 * supplied by the subclass and an ATC settings button, each depending on a helper flag.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac.abstr;

import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.abstr.AbstractThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.DeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac.ATCSettingsActivity;

public abstract class AbstractThermostatViewBuilder extends DeviceViewBuilder{
	
	/**
	 * Not assigned here; a subclass must set it before any overridden method runs, because every
	 * one of them dereferences it.
	 */
	protected AbstractThermostatViewBuilderHelper abstractThermostatViewBuilderHelper;

	public AbstractThermostatViewBuilder(Device dataObject,
			ViewBuilderArgs args) {
		super(dataObject, args);
	}
	
	/**
	 * The cell is expandable only in display mode; prepareExpandablePartForCellView repeats the
	 * check to hide a recycled view with GONE.
	 */
	@Override
	protected boolean hasExpandablePart() {
		return abstractThermostatViewBuilderHelper.isDisplayMode();
	}

	public static class ExpandablePartViewHolder {
		public View firstButtonsPart;
		public View secondButtonsPart;
	}
	
	@Override
	protected View prepareExpandablePartForCellView(View convertView) {
		View view = convertView;
		ExpandablePartViewHolder viewHolder;
		// On first use, inflate the layout and both button stubs and store them in the tag;
		// recycled views reuse the holder. Both rows are re-rendered on every call, so they follow
		// the current device.
		if (view instanceof ViewStub) {
			((ViewStub) view)
					.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_thermostat_expandablepart_viewmodel);
			view = ((ViewStub) view).inflate();

			viewHolder = new ExpandablePartViewHolder();
			
			
			viewHolder.firstButtonsPart = ButtonCommandViewBuilder
					.inflate((ViewStub) view.findViewById(R.id.first_buttons_part),
							2);
			
			viewHolder.secondButtonsPart = ButtonCommandViewBuilder
					.inflate((ViewStub) view.findViewById(R.id.second_buttons_part),
							2);
			
			
			view.setTag(viewHolder);

		} else {
			viewHolder = (ExpandablePartViewHolder) view.getTag();
		}
		prepareFirstButtonsPart(viewHolder.firstButtonsPart);
		
		prepareSecondButtonsPart(viewHolder.secondButtonsPart);
		
		if ( abstractThermostatViewBuilderHelper.isDisplayMode()) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
		
		return view;
	}
	
	@Override
	protected View prepareStatePartForCellView(View convertView) {
		View view = convertView;
		AbstractThermostatViewBuilderHelper.FixedStatusPartViewHolder viewHolder;
		// Same stub-or-recycled pattern as the expandable part; the helper fills the status image
		// and text on every call.
		if (view instanceof ViewStub) {
			((ViewStub) view)
					.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_thermostat_statepart);
			view = ((ViewStub) view).inflate();

			viewHolder = new AbstractThermostatViewBuilderHelper.FixedStatusPartViewHolder();
			viewHolder.status = (ImageView) view
					.findViewById(R.id.status);
			viewHolder.statusText = (TextView) view.findViewById(R.id.status_text);
			view.setTag(viewHolder);

		} else {
			viewHolder = (AbstractThermostatViewBuilderHelper.FixedStatusPartViewHolder) view.getTag();
		}
		abstractThermostatViewBuilderHelper.handleStatus(viewHolder);
		return view;
	}
	
	@Override
	protected View prepareDetailPartForDetailView(LayoutInflater inflater,
			ViewStub detailPartViewStub) {

		detailPartViewStub
				.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_thermostat_detailpart_viewmodel);
		View view = detailPartViewStub.inflate();

		
		// The setpoint and heating/cooling parts are filled only when the helper asks for them;
		// otherwise they are left as inflated.
		if ( abstractThermostatViewBuilderHelper.isDisplaySetPoint() ) {
			abstractThermostatViewBuilderHelper.prepareSetpointPart(view);
		}
		
		if ( abstractThermostatViewBuilderHelper.isDisplayHeatingColling() ) {
			prepareHeatingCoolingPart(view);
		}
		
		ImageButton settingsButton = (ImageButton)view.findViewById(R.id.atc_settings_button);
		// Only ATC thermostats show the settings button. A click opens ATCSettingsActivity with
		// the device under the "DataObject" extra, so dataObject must be Parcelable for the cast
		// to succeed.
		if ( abstractThermostatViewBuilderHelper.isATC()) {
			
			settingsButton.setVisibility(View.VISIBLE);
			settingsButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					IntentHelper.goToActivity(context, ATCSettingsActivity.class, "", new IntentHelper.IntentPutExtra() {
						
						@Override
						public void putExtra(Intent intent) {
							intent.putExtra("DataObject", (Parcelable) dataObject);
						}
					});
				}
			});
		} else {
			settingsButton.setVisibility(View.GONE);
		}
		
		return view;
		
	}
	
	protected void prepareFirstButtonsPart(View view){
		ButtonCommandViewBuilder buttonCommandViewBuilder = new ButtonCommandViewBuilder(
				resources, statusService, resourceService, statusListener, dataObject);
		buttonCommandViewBuilder.addCommand(abstractThermostatViewBuilderHelper
				.getComfortCommand());
		buttonCommandViewBuilder.addCommand(abstractThermostatViewBuilderHelper
				.getEconomyCommand());
		buttonCommandViewBuilder.render(view, RightsUtils.hasCommandRight(dataObject));
	}
	
	/**
	 * Building protection is given the heating drawable and string key, so this row always shows
	 * the heating variant.
	 */
	protected void prepareSecondButtonsPart(View view){
		ButtonCommandViewBuilder buttonCommandViewBuilder = new ButtonCommandViewBuilder(
				resources, statusService, resourceService, statusListener, dataObject);
		buttonCommandViewBuilder.addCommand(abstractThermostatViewBuilderHelper
				.getStandbyCommand());
		buttonCommandViewBuilder.addCommand(abstractThermostatViewBuilderHelper
				.getBuildingProtectionCommand(R.drawable.stateindication_thermostat_b_buildingprotectionheatingw,R.string.building_protection_heating_key));
		buttonCommandViewBuilder.render(view, RightsUtils.hasCommandRight(dataObject));
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.THERMOSTAT_VIEWMODEL_TYPE;
	}

	/**
	 * Fills the heating/cooling area of the detail view; it is called only when
	 * isDisplayHeatingColling returns true.
	 */
	protected abstract void prepareHeatingCoolingPart(View view);
	
	
}
