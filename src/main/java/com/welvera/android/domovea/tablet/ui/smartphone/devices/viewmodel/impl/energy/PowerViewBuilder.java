/*
 * Configures the shared energy view for an electric power device built around a live power gauge
 * and an over-limit indicator. The constructor installs an ElectricPowerViewBuilderHelper, and the
 * prepare overrides run the base step before adjusting visibility. They hide the total value and
 * keep today's row in place but invisible. initGauge, reached from prepareEnergyGauge and from
 * reinitGauge after new metadata is merged, scales the gauge, sets a red zone and wires the touch
 * and boost handlers. The action buttons part hides the info button and opens energy settings for
 * this device.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.energy;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Tariff;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.command.proxy.energy.CommandEnergyDevice;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.ElectricPowerViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.common.support.view.DomoTouchListener;
import com.welvera.android.domovea.tablet.ui.common.support.view.energy.EnergyGaugeView;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.energy.abstr.AbstractEnergyViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.EnergySettingsActivity;

import java.util.Map;

public class PowerViewBuilder extends AbstractEnergyViewBuilder {

	public PowerViewBuilder(Device dataObject, ViewBuilderArgs baseViewBuilderArgs) {
		super(dataObject, baseViewBuilderArgs);
		// This follows super() because every argument is an inherited field that the base
		// constructor sets.
		this.energyViewBuilderHelper = new ElectricPowerViewBuilderHelper(dataObject, commandService,
                statusService, statusListener, imageWorker, resources, historyService,
                serverTimeService, historyListener, asyncTaskCleaner, context);
		
	}
	
	// PUBLIC METHODS 
	
	@Override public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.POWER_VIEWMODEL_TYPE;
	}

    @Override protected void prepareStatePartForDetailView(View baseEnergyView) {
        super.prepareStatePartForDetailView(baseEnergyView);
        // show OverLimit status
        thresholdStatus.setVisibility(View.VISIBLE);
    }

    @Override protected void prepareTotalConsumption(View convertView) {
        super.prepareTotalConsumption(convertView);
        // Only the total value text is hidden; totalEnergyLayout keeps whatever visibility the
        // base step set.
        energyTotalConsoValueText.setVisibility(View.GONE);
    }

    @Override protected void prepareTodayConsumptionAndTariff(View convertView) {
        super.prepareTodayConsumptionAndTariff(convertView);
        energyLayout.setVisibility(View.VISIBLE);
        //noinspection ResourceType
        convertView.findViewById(R.id.today_consumption_layout).setVisibility(View.INVISIBLE);
        // INVISIBLE rather than GONE keeps these views' space in the layout while hiding their
        // content.
        energyInstantConsoView.setVisibility(View.INVISIBLE);
        energyInstantCostValueText.setVisibility(View.INVISIBLE);
        energyInstantConsoValueText.setVisibility(View.INVISIBLE);

    }

	@Override protected void prepareEnergyGauge(View convertView) {
		super.prepareEnergyGauge(convertView);
        initGauge();
	}

    private void initGauge() {
        gauge.setStepsNumber(10, true);
        Float minPowerRange = new Float(ElectricPowerViewBuilderHelper.getMinBoundaryPower().doubleValue());
        Float maxPowerRange = new Float(ElectricPowerViewBuilderHelper.getMaxBoundaryPower(dataObject).floatValue());
        // Unlike in the meter builder, the gauge mode is fixed to INPUT rather than taken from
        // getGaugeMode(). The current reading is passed back so that a rebuild keeps it.
        gauge.init(minPowerRange, maxPowerRange, gauge.getCurrentValue(), true, EnergyGaugeView.ModeEnum.INPUT);

        float maxDevisePerDay = new Float(ElectricPowerViewBuilderHelper.getMaxDevisePerDayValue(dataObject).doubleValue());

        // If no tariff is returned or the service is not connected, no red zone is set and the
        // setup continues.
        try {
            Tariff tariff = historyService.getTariff(dataObject);
            if (tariff != null) {
                // The daily maximum times 1000, divided by 24 hours of tariff cost. For example, a
                // daily maximum of 4.8 at a cost of 0.2 gives 4800 / 4.8 = 1000 as the red-zone
                // level.
                float maxWatt = (float) ((maxDevisePerDay * 1000) / (24.0 * tariff.cost));
                gauge.setRedZoneLevel(maxWatt, true);
            }
        } catch (NotConnectedException e) {
            // nothing
        }

        gauge.setDrawableReferenceEnergyType(R.drawable.o_energypower, true);


        gauge.setOnTouchListener(new DomoTouchListener(0.90f));

        // Each call replaces the click listener, so the gauge holds a single boost action. The
        // click issues dynamicBoost through commandService for the device's parsed identifier.
        gauge.setOnClickListener(new BackgroundOnClickListener(new Runnable() {
            @Override public void run() {
                CommandEnergyDevice.dynamicBoost(commandService, BaseIdentifier.parse((DataObject) dataObject));
            }
        }));


        gauge.setVisibility(View.VISIBLE);

    }

    @Override public void reinitGauge(Map<Integer, String> newMetadatas) {
        // put new metadatas in data object
        dataObject.metadata.putAll(newMetadatas);
        // Called after the merge, so initGauge gets the device with the new metadata values, with
        // any existing keys overwritten.
        initGauge();
    }


    @Override
    public View createActionButtonPart(ViewStub actionsButtonsPartInDetailPart) {

        // The base class creates the buttons part; this override only hides the info button and
        // wires the settings button.
        View convertView = super.createActionButtonPart(actionsButtonsPartInDetailPart);
        ImageButton reset = (ImageButton) convertView.findViewById(R.id.infoConsumptionbutton);
        ImageButton settings = (ImageButton) convertView.findViewById(R.id.settingsButton);

        // hide info consumption button
        reset.setVisibility(View.INVISIBLE);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens EnergySettingsActivity with the device as a Parcelable extra under the key
                // DataObject. The cast throws ClassCastException on click if the device does not
                // implement Parcelable.
                IntentHelper.goToActivity(context, EnergySettingsActivity.class, "", new IntentHelper.IntentPutExtra() {
                    @Override
                    public void putExtra(Intent intent) {
                        intent.putExtra("DataObject", (Parcelable) dataObject);
                    }
                });
            }
        });


        return convertView;
    }

    @Override public boolean canDisplayPeriodPart(){
        return true;
    }
}
