/*
 * Hosts the settings screen for a single energy Device. The device comes from the "DataObject"
 * extra and is passed to EnergySettingsFragment, which is added once under the "SettingsFragment"
 * tag. The device's name becomes the action-bar title. Values edited in screens started for a
 * result come back through onActivityResult. There, each request code is mapped to a power, gas or
 * water command, which is sent for the device on a background thread.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.energy.settings;

import android.content.Intent;
import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.AlertThresholdLeakageEnum;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.energy.CommandGasDevice;
import com.welvera.android.domovea.tablet.services.command.proxy.energy.CommandPowerDevice;
import com.welvera.android.domovea.tablet.services.command.proxy.energy.CommandWaterDevice;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ImageButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.impl.AlertLeakageModel;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.impl.ElectricThresholdModel;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.impl.MaxFlowGasModel;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.impl.MaxFlowWaterModel;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.impl.MaxPowerModel;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

/**
 * An activity to modify the settings of an energy device.
 */
public class EnergySettingsActivity extends DomoveaSmartphoneActionBarActivity {

    /**
     * Set in onCreate before the fragment is created. getActionBarTitle and onActivityResult both
     * read it.
     */
    private Device device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // The activity cannot start without a "DataObject" extra and fails fast with
        // IllegalStateException.
        if (bundle == null
                || !bundle.containsKey("DataObject")) {
            throw new IllegalStateException(
                    "EnergySettingsActivity need an Intent"
                            + " with a DataObject or an DataObjectList");
        }

        device = (Device) bundle.getParcelable("DataObject");

        // The content view must be set before the transaction, because the fragment goes into
        // R.id.fragment_layout.
        setContentView(R.layout.smartphone_energy_energysettingsactivity);

        //Add the fragment, which the fragment manager restores after a recreation
        if (savedInstanceState == null) {
            EnergySettingsFragment fragment = EnergySettingsFragment.newInstance(device);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_layout, fragment, "SettingsFragment")
                    .commit();
        }
    }

    @Override
    public ImageButtonData getActionBarRightButton() {
        return null;
    }

    @Override
    public CharSequence getActionBarTitle() {
        // Relies on onCreate having already set device.
        return device.objectName;
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode,
                                    final Intent data) {

        // Canceled or failed results send nothing.
        if (resultCode == RESULT_OK) {

            final CommandService commandService = manager
                    .getBusinessService(CommandService.class);

            // The identifier is resolved on the calling thread, before the background work starts.
            final BaseIdentifier identifier = BaseIdentifier.parse(device);

            // The command calls run on a new thread, off the UI thread. requestCode and data are
            // final so that the anonymous Runnable can capture them.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // Each branch matches one model's REQUEST constant and sends the string from
                    // the "Value" extra. A request code that matches none of them makes the thread
                    // exit without sending anything.
                    if (requestCode == ElectricThresholdModel.REQUEST)
                    {
                        CommandPowerDevice.setThreshold(commandService,
                                identifier, data.getExtras().getString(
                                        "Value"));

                    } else if (requestCode == MaxFlowGasModel.REQUEST)
                    {

                        CommandGasDevice.setMaxFlow(commandService,
                                identifier, data.getExtras().getString(
                                        "Value"));

                    } else if (requestCode == MaxFlowWaterModel.REQUEST)
                    {
                        CommandWaterDevice.setMaxFlow(commandService,
                                identifier, data.getExtras().getString(
                                        "Value"));

                    } else if (requestCode == MaxPowerModel.REQUEST)
                    {
                        CommandPowerDevice.setMaxPower(commandService,
                                identifier, data.getExtras().getString(
                                        "Value"));

                    } else if (requestCode == AlertLeakageModel.REQUEST)
                    {

                        // The "Index" extra, which defaults to 0, is used as an ordinal. For
                        // example, index 2 selects the third constant declared in
                        // AlertThresholdLeakageEnum.
                        AlertThresholdLeakageEnum threshold = AlertThresholdLeakageEnum
                                .values()[data.getExtras().getInt(
                                "Index", 0)];

                        CommandWaterDevice.setThreshold(commandService,
                                identifier, threshold);
                    }

                }
            }).start();
        }
    }

}
