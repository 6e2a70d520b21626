/*
 * Fills a notification cell on the dashboard directly from its DashboardNotificationModel, without
 * subscribing to any device status. The description is drawn in red from the model text, the
 * status image is a fixed notification drawable, and the count appears in brackets. The services
 * and status listener are stored but not used by these methods.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.helper;

import android.content.res.Resources;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardNotificationModel;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

public class DashboardNotificationHelper implements DashboardHelper {

    /********************************************************/
    /** Protected members ************************************/
    /********************************************************/
    /* Data */
    protected final DashboardNotificationModel model;
    /* Metier */
    protected final CommandService commandService;
    protected final StatusService statusService;
    /* Ui */
    protected final StatusSubsetListenerImpl statusListener;
    protected final InAppBitmapWorker imageWorker;
    protected final Resources resources;

    /********************************************************/
    /** Constructor ******************************************/
    /********************************************************/

    public DashboardNotificationHelper(DashboardNotificationModel model, CommandService commandService, StatusService statusService, StatusSubsetListenerImpl statusListener, InAppBitmapWorker imageWorker, Resources resources) {
        this.model = model;
        this.commandService = commandService;
        this.statusService = statusService;
        this.statusListener = statusListener;
        this.imageWorker = imageWorker;
        this.resources = resources;
    }

    /********************************************************/
    /** Implementation ***************************************/
    /********************************************************/
    @Override
    public void handleDescriptionStatus(final DescriptionStatusViewHolder cellPartViewHolder) {
        // The red colour is applied even when there is no description; in that case the view keeps
        // whatever text it already had.
        cellPartViewHolder.textStatus.setTextColor(Color.RED);
        if(model.description != null) {
            cellPartViewHolder.textStatus.setText(model.description);
        }
    }

    public static class ImageStatusPartViewHolder {
        public ImageView imageStatus;
    }

    public void handleImageStatus(final ImageStatusPartViewHolder statusPartViewHolder) {
        // Loads the same drawable whatever the model holds, so the notification count does not
        // change the icon.
        imageWorker.loadImage(R.drawable.stateindication_notifications_state_notificationn0, statusPartViewHolder.imageStatus);
    }


    public static class NotificationViewHolder {
        public TextView notificationNumber;
    }

    public void handleNotificationNumber(final NotificationViewHolder statusPartViewHolder) {
        // Example: a count of 3 is shown as (3); the value is joined to the brackets by string
        // concatenation.
        statusPartViewHolder.notificationNumber.setText("("+model.currentNotificationNb+")");
    }

}
