/*
 * Gives the ATC device type its own helper type, with all status display and command behaviour
 * taken unchanged from HeatingCoolingThermostatViewBuilderHelper.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac;

import android.content.res.Resources;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

/**
 * No member is overridden, so an ATC cell is built exactly like a heating/cooling thermostat cell.
 */
public class ATCViewBuilderHelper extends HeatingCoolingThermostatViewBuilderHelper {

    /**
     * Hands every collaborator straight to the parent constructor, in the same order.
     */
    public ATCViewBuilderHelper(Device dataObject, CommandService commandService, StatusService statusService, ResourceService resourceService, StatusSubsetListenerImpl statusListener, InAppBitmapWorker imageWorker, Resources resources) {
        super(dataObject, commandService, statusService, resourceService, statusListener, imageWorker, resources);
    }
}
