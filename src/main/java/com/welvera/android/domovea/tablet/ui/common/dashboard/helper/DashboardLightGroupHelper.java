/*
 * Concrete group helper for a light group: it supplies the on and off status image and text for
 * the dashboard cell, and builds the buttons that switch the group's lights. Each button pairs a
 * drawable, a localized label and a Runnable. The Runnable sends the group command through
 * CommandGroup, using the identifier parsed from the group's DataObject at the moment the button
 * runs.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.helper;

import android.content.res.Resources;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.group.CommandGroup;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.other.StatusGroup;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

public class DashboardLightGroupHelper extends DashboardGroupHelper {

    /********************************************************/
    /** Constructor ******************************************/
    /********************************************************/

    public DashboardLightGroupHelper(DataObject dataObject, CommandService commandService, StatusService statusService, StatusSubsetListenerImpl statusListener, InAppBitmapWorker imageWorker, Resources resources) {
        super(dataObject, commandService, statusService, statusListener, imageWorker, resources);
    }

    /********************************************************/
    /** Implementation ***************************************/
    /********************************************************/
    public UIButtonCommandConf getTurnOffCommand(){
        // The identifier is parsed inside run, so each click sends the command for the current
        // dataObject; building the conf sends nothing.
        return new UIClickableButtonCommandConf(R.drawable.stateindication_b_off, resources.getString(R.string.label_binaryLight_action_turnOff), new Runnable() {
            @Override
            public void run() {
                CommandGroup.turnOffLights(commandService, BaseIdentifier.parse(dataObject));
            }
        });
    }

    public UIButtonCommandConf getTurnOnCommand(){
        return new UIClickableButtonCommandConf(R.drawable.stateindication_b_on,  resources.getString(R.string.label_binaryLight_action_turnOn), new Runnable() {
            @Override
            public void run() {
                CommandGroup.turnOnLights(commandService, BaseIdentifier.parse(dataObject));
            }
        });
    }

    /********************************************************/
    /** Extension Hooks **************************************/
    /********************************************************/
    @Override
    protected Integer getImageId(StatusGroup status) {
        // Only a non-null status whose powerState is TRUE reads as on. A null status, a null
        // powerState or false all give the off image, so this never returns null and the parent
        // never hides the image.
        return  status != null && status.powerState != null && status.powerState ? R.drawable.stateindication_s_on : R.drawable.stateindication_s_off;
    }

    @Override
    protected Integer getNameId(StatusGroup status) {
        // Same rule as the image: an unknown power state shows as off, so the text is always
        // shown.
        return  status != null && status.powerState != null && status.powerState ? R.string.group_lights_indication_on_key : R.string.group_lights_indication_off_key;
    }
}
