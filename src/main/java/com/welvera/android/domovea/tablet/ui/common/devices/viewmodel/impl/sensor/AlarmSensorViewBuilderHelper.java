package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor;

import android.content.res.Resources;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusAlarmSensor;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

/**
 * Helper class to build some basic UI behavior for all alarm sensor devices.
 *
 */
public class AlarmSensorViewBuilderHelper {
    /** The data object handled by this pattern */
    private final DataObject dataObject;

    /** Service responsible for the status supervision */
    private final StatusService statusService;
    /** listener that monitors desynchronisation */
    private final StatusSubsetListenerImpl statusListener;

    /** Instance that will handle status icon load (async + cache). */
    private final InAppBitmapWorker imageWorker;

    /** Resources object */
    private final Resources resources;

    /** Activate label */
    private final String activate;

    /** Desactivate label */
    private final String desactivate;

    /**
     * Create new sensor view builder helper.
     *
     * @param dataObject Wrapped data object.
     * @param statusService Status service to be used to access device status.
     * @param statusListener Status listener.
     * @param imageWorker Image worker to be used to load bitmap.
     * @param resources Resources object.
     */
    public AlarmSensorViewBuilderHelper(final Device dataObject,
                                        final StatusService statusService,
                                        final StatusSubsetListenerImpl statusListener,
                                        final InAppBitmapWorker imageWorker,
                                        final Resources resources) {

        // Remember data
        this.dataObject = dataObject;
        this.statusService = statusService;
        this.statusListener = statusListener;
        this.imageWorker = imageWorker;
        this.resources = resources;

        // Load activate label
        if (dataObject.metadata.containsKey(MetadataEnum.CUSTOM_LABEL_ON.id)) {
            // A present key is used as is, even if its value is null; the resource label applies
            // only when the key is absent.
            activate = dataObject.metadata.get(MetadataEnum.CUSTOM_LABEL_ON.id);
        } else {
            activate = resources.getString(R.string.activate_key);
        }

        // Load desactivate label
        if (dataObject.metadata.containsKey(MetadataEnum.CUSTOM_LABEL_OFF.id)) {
            // Same rule as the activate label: the fallback is used only when the key is absent.
            desactivate = dataObject.metadata.get(MetadataEnum.CUSTOM_LABEL_OFF.id);
        } else {
            desactivate = resources.getString(R.string.deactivate_key);
        }
    }

    /**
     * Build image status View Holder fill handler
     *
     * @param statusPartViewHolder Instance of viewholder to be used to fill with data
     */
    public void handleImageStatus(final ImageStatusPartViewHolder statusPartViewHolder) {
        // Sets the alarm icon of the holder given to this method from the sensor's alarm status.
        StatusHandlerPattern<StatusAlarmSensor, ImageStatusPartViewHolder, BaseIdentifier> statusHandler
                = new StatusHandlerPattern<StatusAlarmSensor, ImageStatusPartViewHolder, BaseIdentifier>() {
            @Override
            protected void handleHolderRecycling(final ImageStatusPartViewHolder holder) {
                /** nothing to do */
            }

            @Override
            protected void handleStatus(final ImageStatusPartViewHolder holder,
                                        final StatusAlarmSensor status) {
                // alarmStatus true shows the alarm-on icon, false the alarm-off icon.
                if (status.alarmStatus) {
                    smoothLoadImage(imageWorker, R.drawable.stateindication_s_alarmon, statusPartViewHolder.imageStatus);
                } else {
                    smoothLoadImage(imageWorker, R.drawable.stateindication_s_alarmoff, statusPartViewHolder.imageStatus);
                }
            }

            @Override
            protected void handleDefaultStatus(final ImageStatusPartViewHolder holder) {
                // The default state shows the same alarm-off icon as an inactive alarm.
                smoothLoadImage(imageWorker, R.drawable.stateindication_s_alarmoff, statusPartViewHolder.imageStatus);
            }
        };

        // The identifier is parsed from the data object for each bind.
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.imageStatus, statusPartViewHolder);
    }

    /**
     * Build text status View Holder fill handler
     *
     * @param statusPartViewHolder Instance of viewholder to be used to fill with data
     */
    public void handleTextStatus(final TextStatusPartViewHolder statusPartViewHolder) {
        // Sets the status text of the holder given to this method from the sensor's alarm status.
        StatusHandlerPattern<StatusAlarmSensor, TextStatusPartViewHolder, BaseIdentifier> statusHandler
                = new StatusHandlerPattern<StatusAlarmSensor, TextStatusPartViewHolder, BaseIdentifier>() {
            @Override
            protected void handleHolderRecycling(final TextStatusPartViewHolder holder) {
                /** nothing to do */
            }

            @Override
            protected void handleStatus(final TextStatusPartViewHolder holder,
                                        final StatusAlarmSensor status) {
                // alarmStatus true shows the activate label, false the deactivate label.
                if (status.alarmStatus) {
                    statusPartViewHolder.textStatus.setText(activate);
                } else {
                    statusPartViewHolder.textStatus.setText(desactivate);
                }
            }

            @Override
            protected void handleDefaultStatus(final TextStatusPartViewHolder holder) {
                // The default state shows the same text as an inactive alarm.
                statusPartViewHolder.textStatus.setText(desactivate);
            }
        };

        // Binds the text view with the same identifier as the image handler.
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.textStatus, statusPartViewHolder);
    }
}
