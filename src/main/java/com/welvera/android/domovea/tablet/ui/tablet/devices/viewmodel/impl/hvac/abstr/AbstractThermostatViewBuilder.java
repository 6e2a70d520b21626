/*
 * Builds the thermostat views for the tablet device list. The cell shows a state image and text
 * and, when the helper allows mode display, four mode buttons. The detail view is a pager: page 1
 * holds the state and the mode, setpoint and heating/cooling detail; page 2 a temperature chart;
 * page 3 sensor settings; page 4 an ATC settings page that is only built lazily. Almost every
 * thermostat-specific choice and status rendering is delegated to
 * abstractThermostatViewBuilderHelper. measureView and settingsView are kept after their pages are
 * inflated so that later refresh callbacks can update them.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.hvac.abstr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.CommandATC;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.abstr.AbstractThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.measure.MeasureViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.measure.view.SensorMeasureView;
import com.welvera.android.domovea.tablet.ui.common.measure.view.SensorSettingsView;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractDeviceWithMeasureViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.InlineCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.InlineCommandWithStateViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.measures.data.DataEngine;

/**
 * Classe abstraite pour un thermostat
 * 
 *
 */
public abstract class AbstractThermostatViewBuilder extends AbstractDeviceWithMeasureViewBuilder {

	
	/**
	 * Not assigned in this class: a subclass must set it before any cell or detail part is
	 * prepared, because those methods call it without a null check.
	 */
	protected AbstractThermostatViewBuilderHelper abstractThermostatViewBuilderHelper;
	/**
	 * Created in the constructor from the device and the inherited fragmentManager.
	 */
	protected MeasureViewBuilderHelper measureViewBuilderHelper;
	
	/**
	 * Set only by prepareChartMeasurePart, so it stays null until the chart page has been
	 * inflated; refreshMeasureView checks for that.
	 */
	private SensorMeasureView measureView;
	/**
	 * Set only by prepareSettingsView; null until then, which is why refreshSettingsView checks
	 * it.
	 */
	private SensorSettingsView settingsView;
	
	
	public AbstractThermostatViewBuilder(Device device, ViewBuilderArgs args) {
		super(device, args);
		this.measureViewBuilderHelper=new MeasureViewBuilderHelper(device,fragmentManager);
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.THERMOSTAT_VIEWMODEL_TYPE;
	}
	
	/**
	 * Adds page 4 on top of the pages the superclass registers, as a LazyLoadableView whose
	 * runnable inflates the ATC stub found in this detail view rather than building it now;
	 * detailView is final so the runnable can capture it.
	 */
	@Override
	public View prepareDetailView(final LayoutInflater inflater, ViewStub viewStub, final Runnable closeDetail) {
		final View detailView=super.prepareDetailView(inflater, viewStub, closeDetail);
		pages.put(R.id.pager_detail_view_4, new LazyLoadableView(detailView.findViewById(R.id.pager_detail_view_4), new Runnable() {
			@Override
			public void run() {
				prepareATCView((ViewStub)detailView.findViewById(R.id.ATCSettingsPart));
			}
		}, null));
		return detailView;
	}
	
	@Override
	protected int getDetailViewLayoutRessourceId() {
		return R.layout.mobile_tablet_devices_viewmodel_impl_thermostat_detailwithmeasureview;
	}
	
	/**
	 * On the first call the view is still a ViewStub and is inflated here; a recycled cell passes
	 * its already inflated view, which is reused. Button slots 1 to 4 are always comfort, economy,
	 * standby and building protection (heating icon and label), the same order used in
	 * prepareModeDetailPart.
	 */
	@Override
	protected View prepareCommandPartForCellView(View view) {
		if(view instanceof ViewStub){
			view=InlineCommandViewBuilder.inflate((ViewStub)view);
		}
		InlineCommandViewBuilder inlineCommandViewBuilder=new InlineCommandWithStateViewBuilder(resources,statusService,resourceService,statusListener,dataObject);
		if (abstractThermostatViewBuilderHelper.isDisplayMode()) {
			inlineCommandViewBuilder.addButtonCommand(1, abstractThermostatViewBuilderHelper.getComfortCommand());
			inlineCommandViewBuilder.addButtonCommand(2, abstractThermostatViewBuilderHelper.getEconomyCommand());
			inlineCommandViewBuilder.addButtonCommand(3, abstractThermostatViewBuilderHelper.getStandbyCommand());
			inlineCommandViewBuilder.addButtonCommand(4, abstractThermostatViewBuilderHelper.getBuildingProtectionCommand(R.drawable.stateindication_thermostat_b_buildingprotectionheatingw, R.string.building_protection_heating_key));			
		}
		// The buttons are rendered enabled only when the user holds the command right on this data
		// object.
		inlineCommandViewBuilder.render(view,RightsUtils.hasCommandRight(dataObject));
		return view;
	}
	
	/**
	 * The cell state part and the detail command-and-state part share one layout and one holder,
	 * both built by internalPrepareStatePartForCellView.
	 */
	@Override
	protected View prepareStatePartForCellView(View view) {
		return internalPrepareStatePartForCellView(view);
	}
	

	@Override
	protected boolean hasSpecificDetailPart() {
		return true;
	}

	@Override
	protected View prepareCommandAndStatePartForDetailView(ViewStub view) {
		return internalPrepareStatePartForCellView(view);
	}
	
	/**
	 * Steps run in this order: the mode buttons, the setpoint and the subclass heating/cooling
	 * area, each only when its helper flag is on, and finally the action buttons, which are always
	 * added.
	 */
	@Override
	protected View prepareDetailPartForDetailView(LayoutInflater inflater,ViewStub viewStub) {
		viewStub.setLayoutResource(R.layout.tablet_devices_viewmodel_impl_abstractthermostat_detailpart_viewmodel);
		View inflated = viewStub.inflate();
		if (abstractThermostatViewBuilderHelper.isDisplayMode()) {
			prepareModeDetailPart(inflated);
		}
		
		if(abstractThermostatViewBuilderHelper.isDisplaySetPoint()){
			abstractThermostatViewBuilderHelper.prepareSetpointPart(inflated);
		}
		if(abstractThermostatViewBuilderHelper.isDisplayHeatingColling()){
			prepareHeatingCoolingPart(inflated);
		}
		prepareActionsPartInDetailPart((ViewStub) inflated.findViewById(R.id.actionsPartInDetailPart));
		return inflated;
	}

	/**
	 * Prepare the action part in the detail part
	 * @param viewStub the viewsub
	 * @return the infaled viewsub
	 */
	protected View prepareActionsPartInDetailPart(ViewStub viewStub) {
		// The consumption button is reused as the temperature-parameter button that opens the ATC
		// page (page 4), and it is shown only for ATC thermostats. Settings opens page 3 and the
		// gauge opens page 2.
		viewStub.setLayoutResource(R.layout.mobile_tablet_devices_viewmodel_impl_detailwithmeasurepartfordetailview_actionbuttons);
		View view = viewStub.inflate();
		ImageButton infoConsumptionbutton = (ImageButton) view.findViewById(R.id.infoConsumptionbutton);
		infoConsumptionbutton.setImageResource(R.drawable.b_temperatureparameter);
		infoConsumptionbutton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {						
				showPage(R.id.pager_detail_view_4);
			}
		});
		
		if(abstractThermostatViewBuilderHelper.isATC()){
			infoConsumptionbutton.setVisibility(View.VISIBLE);
		} else{
			infoConsumptionbutton.setVisibility(View.GONE);
		}
		
		final ImageButton settingsButton=(ImageButton)view.findViewById(R.id.settingsButton);
		settingsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showPage(R.id.pager_detail_view_3);
			}
		});
		
		final ImageButton gaugeButton=(ImageButton) view.findViewById(R.id.measureButton);
		if(hasMeasure()){
			gaugeButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					showPage(R.id.pager_detail_view_2);
				}
			});
		}
		
		// Settings visibility is decided in two steps, for example: no measure history gives GONE
		// whatever the config right; with history but with device configuration not allowed it is
		// also GONE; it stays VISIBLE only when both hold.
		settingsButton.setVisibility(hasMeasure()?View.VISIBLE:View.GONE);
		if((settingsButton.getVisibility()==View.VISIBLE)){
			settingsButton.setVisibility(settingsService.isDeviceConfigAllowed()?View.VISIBLE:View.GONE);
		}
		gaugeButton.setVisibility(hasMeasure()?View.VISIBLE:View.GONE);
		
		return view;
	}
	
	/**
	 * A ViewStub is inflated, and a new holder is filled with the status widgets and stored as the
	 * view tag. Any other view must be one built earlier by this method, since its tag is cast to
	 * StatusPartViewHolder. Both paths then let the helper update the animated image and the
	 * status text.
	 */
	private View internalPrepareStatePartForCellView(View view) {
		StatusPartViewHolder statusPartViewHolder;
		if(view instanceof ViewStub){
			((ViewStub)view).setLayoutResource(R.layout.tablet_devices_viewmodel_impl_thermostat_statepart);
			view = ((ViewStub) view).inflate();
			statusPartViewHolder = new StatusPartViewHolder();
			statusPartViewHolder.fixedStatusPartViewHolder.status=(ImageView)view.findViewById(R.id.status);
			statusPartViewHolder.fixedStatusPartViewHolder.statusText=(TextView)view.findViewById(R.id.status_text);
			statusPartViewHolder.animatedStatusImagePartViewHolder.animatedStatusImage=(ImageView)view.findViewById(R.id.animated_status_image);
			view.setTag(statusPartViewHolder);
		} else {
			statusPartViewHolder=(StatusPartViewHolder)view.getTag();
		}
		abstractThermostatViewBuilderHelper.handleStatusAnimatedImage(statusPartViewHolder.animatedStatusImagePartViewHolder);
		abstractThermostatViewBuilderHelper.handleStatus(statusPartViewHolder.fixedStatusPartViewHolder);
		return view;
	}
	
	/**
	 * Inflates a four-button row and adds the same four mode commands, in the same order as the
	 * cell, gated by the command right.
	 */
	private void prepareModeDetailPart(View view) {
		View buttonCommandView = ButtonCommandViewBuilder.inflate((ViewStub) view.findViewById(R.id.mode_button_part), 4);
		ButtonCommandViewBuilder buttonCommandViewBuilder=new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);
		buttonCommandViewBuilder.addCommand(abstractThermostatViewBuilderHelper.getComfortCommand());
		buttonCommandViewBuilder.addCommand(abstractThermostatViewBuilderHelper.getEconomyCommand());
		buttonCommandViewBuilder.addCommand(abstractThermostatViewBuilderHelper.getStandbyCommand());
		buttonCommandViewBuilder.addCommand(abstractThermostatViewBuilderHelper.getBuildingProtectionCommand(R.drawable.stateindication_thermostat_b_buildingprotectionheatingw, R.string.building_protection_heating_key));
		buttonCommandViewBuilder.render(buttonCommandView,RightsUtils.hasCommandRight(dataObject));
	}
	
	/**
	 * Called by prepareDetailPartForDetailView only when the helper reports
	 * isDisplayHeatingColling; subclasses fill the heating/cooling area of the inflated detail
	 * part.
	 */
	protected abstract void prepareHeatingCoolingPart(View view);
	
	
	/**
	 * Temperature history drives hasMeasure, the chart's data engine and the settings model.
	 */
	@Override
	protected MeasureHistoryType getMeasureType() {
		return MeasureHistoryType.TEMPERATURE;
	}
	
	
	/**
	 * Keeps the SensorMeasureView so that refreshMeasureView can refresh it later. The data engine
	 * is attached before the chart infos are initialized and the first refresh is made.
	 */
	@Override
	protected View prepareChartMeasurePart(ViewStub viewStub) {
		viewStub.setLayoutResource(R.layout.mobile_tablet_devices_viewmodel_impl_sensor_measurepage_chartpart);
		View view=viewStub.inflate();
		measureView=(SensorMeasureView)view.findViewById(R.id.measureView);
		measureView.setDataEngine(getDataEngine());
		measureView.initChartInfos(dataObject, getMeasureType(), asyncTaskCleaner,serverTimeService);
		measureView.refresh();
		prepareActionsPartInMeasurePart((ViewStub)view.findViewById(R.id.actionsMeasurePart));
		return view;
	}

	@Override
	protected void refreshMeasureView() {
		if(measureView!=null){
			measureView.refresh();
		}		
	}
	
	@Override
	protected void timeMeasureUpdaterDidLaunch() {
		refreshMeasureView();
	}
	
	/**
	 * Prepare the action part in the measure part
	 * @param viewStub the viewsub
	 * @return the infaled viewsub
	 */
	protected View prepareActionsPartInMeasurePart(ViewStub viewStub) {
		// Here the gauge returns to page 1 and settings opens page 3. Unlike the detail part,
		// settings is made INVISIBLE rather than GONE when device configuration is not allowed, so
		// its space in the layout is kept.
		viewStub.setLayoutResource(R.layout.mobile_tablet_devices_viewmodel_impl_sensor_measurepage_actionbuttons);
		View view = viewStub.inflate();
		final ImageButton gaugeButton=(ImageButton) view.findViewById(R.id.gaugeButton);
		gaugeButton.setOnClickListener(new OnClickListener() {				
			@Override
			public void onClick(View v) {						
				showPage(R.id.pager_detail_view_1);
			}
		});
		gaugeButton.setVisibility(View.VISIBLE);
		
		ImageButton settingsButton=(ImageButton)view.findViewById(R.id.settingsButton);
		settingsButton.setVisibility(View.VISIBLE);
		settingsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showPage(R.id.pager_detail_view_3);
			}
		});
		if((settingsButton.getVisibility()==View.VISIBLE)){
			settingsButton.setVisibility(settingsService.isDeviceConfigAllowed()?View.VISIBLE:View.INVISIBLE);
		}
		
		return view;
	}
	
	/**
	 * Prepare the Settings page
	 */
	@Override
	protected View prepareSettingsView(ViewStub viewStub) {
		// Fills the name, description and icon of the settings page and keeps the
		// SensorSettingsView for refreshSettingsView; closing it returns to the previous page.
		viewStub.setLayoutResource(R.layout.mobile_tablet_devices_viewmodel_impl_sensor_settingspage);
		View view=viewStub.inflate();
		TextView deviceDetailName=(TextView)view.findViewById(R.id.deviceDetailName);
		TextView deviceDetailDescription=(TextView)view.findViewById(R.id.deviceDetailDescription);
		deviceDetailName.setText(dataObject.objectName);
		deviceDetailDescription.setText(getDescription());
		ImageView deviceDetailIcon=(ImageView)view.findViewById(R.id.deviceDetailIcon);
		loadDataObjectIcon(deviceDetailIcon);
			
		settingsView=(SensorSettingsView)view.findViewById(R.id.settingsView);
		settingsView.setCloseRunnable(new Runnable() {
			@Override
			public void run() {
				showPreviousPage();
			}
		});
		settingsView.setModel(dataObject, getMeasureType(),asyncTaskCleaner,itemsService);
		return view;
	}
	
	@Override
	protected void refreshSettingsView() {
		if(settingsView!=null){
			settingsView.refresh();
		}
	}
	
	
	
	
	/**
	 * Prepare the ATC page
	 * @param viewStub the viewstub
	 * @return the view 
	 */
	protected View prepareATCView(ViewStub viewStub) {
		// Builds page 4: the header, a thermometer button back to page 1, four pairs of step
		// buttons, and the current ATC status texts.
		viewStub.setLayoutResource(R.layout.mobile_tablet_devices_viewmodel_impl_atc_settingspage);
		View view=viewStub.inflate();
		TextView deviceDetailName=(TextView)view.findViewById(R.id.deviceDetailName);
		TextView deviceDetailDescription=(TextView)view.findViewById(R.id.deviceDetailDescription);
		deviceDetailName.setText(dataObject.objectName);
		deviceDetailDescription.setText(getDescription());
	
		ImageView deviceDetailIcon=(ImageView)view.findViewById(R.id.deviceDetailIcon);
		loadDataObjectIcon(deviceDetailIcon);
		
		final ImageButton gaugeButton=(ImageButton) view.findViewById(R.id.thermometer_button);
		gaugeButton.setOnClickListener(new OnClickListener() {				
			@Override
			public void onClick(View v) {						
				showPage(R.id.pager_detail_view_1);
			}
		});
		
		
		
		 
		// Each click parses the identifier from dataObject again and sends a single step command.
		// Pairing as written: comfort buttons send comfort steps, night buttons send standby
		// steps, standby buttons send eco steps, and protection buttons send building-protection
		// steps.
		view.findViewById(R.id.bt_less_comfort).setOnClickListener(new BackgroundOnClickListener(new Runnable() {
			@Override
			public void run() {
				CommandATC.defaultComfortStepDown(commandService,BaseIdentifier.parse(dataObject));
			}
		}));
		
		view.findViewById(R.id.bt_more_comfort).setOnClickListener(new BackgroundOnClickListener(new Runnable() {
			@Override
			public void run() {
				CommandATC.defaultComfortStepUp(commandService,BaseIdentifier.parse(dataObject));
			}
		}));
		
		view.findViewById(R.id.bt_less_night).setOnClickListener(new BackgroundOnClickListener(new Runnable() {
			@Override
			public void run() {
				CommandATC.defaultStandbyStepDown(commandService,BaseIdentifier.parse(dataObject));
			}
		}));
		
		view.findViewById(R.id.bt_more_night).setOnClickListener(new BackgroundOnClickListener(new Runnable() {
			@Override
			public void run() {
				CommandATC.defaultStandbyStepUp(commandService,BaseIdentifier.parse(dataObject));
			}
		}));
		
		view.findViewById(R.id.bt_less_standby).setOnClickListener(new BackgroundOnClickListener(new Runnable() {
			@Override
			public void run() {
				CommandATC.defaultEcoStepDown(commandService,BaseIdentifier.parse(dataObject));
			}
		}));
		
		view.findViewById(R.id.bt_more_standby).setOnClickListener(new BackgroundOnClickListener(new Runnable() {
			@Override
			public void run() {
				CommandATC.defaultEcoStepUp(commandService,BaseIdentifier.parse(dataObject));
			}
		}));
		
		view.findViewById(R.id.bt_less_protection).setOnClickListener(new BackgroundOnClickListener(new Runnable() {
			@Override
			public void run() {
				CommandATC.defaultBuildingProtectionStepDown(commandService,BaseIdentifier.parse(dataObject));
			}
		}));
		
		view.findViewById(R.id.bt_more_protection).setOnClickListener(new BackgroundOnClickListener(new Runnable() {
			@Override
			public void run() {
				CommandATC.defaultBuildingProtectionStepUp(commandService,BaseIdentifier.parse(dataObject));
				
			}
		}));
		
		// The status texts are filled once when the page is built. The status_night text is stored
		// as statusEco.
		AbstractThermostatViewBuilderHelper.ATCSettingsPartViewHolder holderATC = new AbstractThermostatViewBuilderHelper.ATCSettingsPartViewHolder();
		holderATC.statusEco=(TextView)view.findViewById(R.id.status_night);
		holderATC.statusStandby=(TextView)view.findViewById(R.id.status_standby);
		holderATC.statusComfort=(TextView)view.findViewById(R.id.status_comfort);
		holderATC.statusBuildingProtection=(TextView)view.findViewById(R.id.status_protection);
		holderATC.protectionLabel=(TextView)view.findViewById(R.id.protection_label);
		
		abstractThermostatViewBuilderHelper.handleATCStatus(holderATC);
		return view;
	}
	
	public boolean hasMeasure() {
		// Returns false when a subclass gives a null measure type, so the null check must stay
		// ahead of the history lookup.
		return getMeasureType()!=null && dataObject.hasMeasureHistory(getMeasureType());
	}
	
	
	private DataEngine getDataEngine(){
		// A new engine is built on each call, for the current measure type and history service.
		return new DataEngine(getMeasureType(), historyService);
	}
	
	/* ************************
	 * 
	 * ViewHolder
	 * 
	 * ************************/
	
	
	
	public static class StatusPartViewHolder{
		/**
		 * Both sub-holders are created along with the holder, so
		 * internalPrepareStatePartForCellView can assign widgets to them directly.
		 */
		AbstractThermostatViewBuilderHelper.AnimatedStatusImagePartViewHolder animatedStatusImagePartViewHolder=new AbstractThermostatViewBuilderHelper.AnimatedStatusImagePartViewHolder();
		AbstractThermostatViewBuilderHelper.FixedStatusPartViewHolder fixedStatusPartViewHolder=new AbstractThermostatViewBuilderHelper.FixedStatusPartViewHolder();
	}
	
}
