/*
 * Builds the global alarm control view, made of two command buttons plus a notification icon and
 * text. The static inflate puts the layout into a stub and stores a holder with every child view
 * as the view's tag. Then render fills the buttons through the base builder and, when asked, fills
 * the notification part through the helper. render needs a view made by inflate, because it reads
 * the holder back from the tag.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.alarm;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.AbstractButtonCommandViewBuilder;

/**
 * Builds an alarm control view with two buttons and a notification part (icon and text).
 */
public class GlobalAlarmButtonCommandViewBuilder extends AbstractButtonCommandViewBuilder {

    /**
     * Fills the notification part of the holder on each render that shows notifications.
     */
    private final GlobalAlarmControlViewBuilderHelper helper;

    public GlobalAlarmButtonCommandViewBuilder(GlobalAlarmControlViewBuilderHelper helper, Resources resources,
                                               StatusService statusService,
                                               ResourceService resourceService, StatusSubsetListenerImpl statusListener, DataObject dataObject) {
        super(resources, statusService, resourceService, statusListener, dataObject);
        this.helper = helper;
    }

    /**
     * inflate the layout in the stub
     *
     * @param stub the stub to inflate the layout into
     * @return the inflated view
     */
    public static View inflate(ViewStub stub) {
        final GlobalAlarmControlButtonCommandViewHolder viewHolder = new GlobalAlarmControlButtonCommandViewHolder();
        // The base inflate gets the button count, the layout and this holder. The notification
        // views are then looked up by id on the view it returns.
        View inflatedView = AbstractButtonCommandViewBuilder.inflate(stub, 2, R.layout.common_devices_viewmodel_impl_global_alarm_control_2buttons_withnotif, viewHolder);

        //set custom views
        viewHolder.notificationPartViewHolder.notificationImage = (ImageView) inflatedView.findViewById(R.id.notification_image);
        viewHolder.notificationPartViewHolder.notificationText = (TextView) inflatedView.findViewById(R.id.notification_text);

        //set view holder
        inflatedView.setTag(viewHolder);
        // The holder is stored as the tag before returning, so render can recover it without
        // further findViewById calls.
        return inflatedView;
    }

    @Override
    public void render(View inflatedView, boolean hasAccessRightOnCellView) {
        this.render(inflatedView, hasAccessRightOnCellView, true); //by default display notification part
    }

    @Override
    public void render(View inflatedView, boolean hasAccessRightOnCellView, boolean displayNotification) {
        // The base render draws the buttons on every call, whether or not the notification part is
        // shown.
        super.render(inflatedView, hasAccessRightOnCellView);
        if (displayNotification) {
            // The cast throws ClassCastException if the view's tag is not this holder type, for
            // example when the view did not come from this class's inflate.
            GlobalAlarmControlButtonCommandViewHolder viewHolder = (GlobalAlarmControlButtonCommandViewHolder) inflatedView.getTag();
            helper.prepareNotificationPartView(viewHolder.notificationPartViewHolder);
        }

    }


    private static class GlobalAlarmControlButtonCommandViewHolder extends AbstractButtonCommandViewBuilder.ButtonCommandViewHolder {

        GlobalAlarmControlViewBuilderHelper.NotificationPartViewHolder notificationPartViewHolder;

        public GlobalAlarmControlButtonCommandViewHolder() {
            // The nested holder is created at construction, so inflate can assign its image and
            // text fields directly.
            this.notificationPartViewHolder = new GlobalAlarmControlViewBuilderHelper.NotificationPartViewHolder();
            }

    }

}
