/*
 * Binds a wind speed sensor's status to a text label with the formatted speed and to an anemometer
 * image chosen by speed band. Unlike the temperature helper, the unit arrives from the caller as a
 * symbol string and is matched against the m/s and km/h symbols once in the constructor. Each
 * handle method builds an anonymous StatusHandlerPattern whose callbacks fill the view. It then
 * binds that handler to the status service and listener under the identifier parsed from the data
 * object.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusWindSpeedSensor;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class WindSpeedSensorViewBuilderHelper extends ImageAndTextSensorViewBuilderHelper {

    // Data object
    private final DataObject dataObject;

    // Status service
    private final StatusService statusService;

    // Connect status listener
    private final StatusSubsetListenerImpl statusListener;

    /**
     * Loads the chosen anemometer drawable via smoothLoadImage.
     */
    private final InAppBitmapWorker inAppBitmapWorker;

    // unit
    private final UnitEnum unit;

    public WindSpeedSensorViewBuilderHelper(DataObject dataObject,
                                            StatusService statusService,
                                            StatusSubsetListenerImpl listener,
                                            String metaUnit,
                                            InAppBitmapWorker inAppBitmapWorker){
        this.dataObject = dataObject;
        this.statusService = statusService;
        this.statusListener = listener;
        this.inAppBitmapWorker = inAppBitmapWorker;
        // resolve unit from its symbol, null when unknown
        UnitEnum unit = null;
        // Each constant's unit symbol is compared with equals against metaUnit, trying m/s first
        // and then km/h.
        if(UnitEnum.METER_PER_SECOND.unit.equals(metaUnit)) {
            unit = UnitEnum.METER_PER_SECOND;
        } else if(UnitEnum.KILOMETER_PER_HOUR.unit.equals(metaUnit)) {
            unit = UnitEnum.KILOMETER_PER_HOUR;
        }
        this.unit = unit;
    }

    /**
     * The speed is converted from Double to Float for UnitUtils.formatUnit. When no speed is
     * reported null is passed through, matching the default-status text.
     */
    public void handleTextStatus(final TextStatusPartViewHolder statusPartViewHolder){
        StatusHandlerPattern<StatusWindSpeedSensor, TextStatusPartViewHolder, BaseIdentifier> statusHandler
                = new StatusHandlerPattern<StatusWindSpeedSensor, TextStatusPartViewHolder, BaseIdentifier>(){
            @Override
            protected void handleStatus(TextStatusPartViewHolder holder, StatusWindSpeedSensor status) {
                statusPartViewHolder.textStatus.setText(
                        UnitUtils.formatUnit(status.speed != null ? new Float(status.speed) : null, unit));
            }
            @Override
            protected void handleHolderRecycling(TextStatusPartViewHolder statusHolder) {
                // nothing to recycle here ??
            }
            @Override
            protected void handleDefaultStatus(TextStatusPartViewHolder holder) {
                statusPartViewHolder.textStatus.setText(
                        UnitUtils.formatUnit((Float) null, unit));
            }
        };
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.textStatus, statusPartViewHolder);
    }

    /**
     * The image path hands the stored unit to SensorHelper.imageWindSpeed, which accepts only m/s
     * or km/h for a non-null speed and divides km/h by 3.6 before banding. small is captured for
     * both the live and the default image.
     */
    public void handleImageStatus(final ImageStatusPartViewHolder statusPartViewHolder, final boolean small) {
        StatusHandlerPattern<StatusWindSpeedSensor, ImageStatusPartViewHolder, BaseIdentifier> statusHandler
                = new StatusHandlerPattern<StatusWindSpeedSensor, ImageStatusPartViewHolder, BaseIdentifier>(){
            @Override
            protected void handleStatus(ImageStatusPartViewHolder holder, StatusWindSpeedSensor status) {
                final Integer resourceId = SensorHelper.imageWindSpeed(status.speed, unit, small);
                // The image is loaded into the imageStatus of the holder passed to
                // handleImageStatus, the same view that is given to bind.
                smoothLoadImage(inAppBitmapWorker, resourceId, statusPartViewHolder.imageStatus);
            }
            @Override
            protected void handleHolderRecycling(ImageStatusPartViewHolder statusHolder) {
                // nothing to do here ??
            }
            @Override
            protected void handleDefaultStatus(ImageStatusPartViewHolder holder) {
                final Integer resourceId = SensorHelper.defaultWindImageID(small);
                smoothLoadImage(inAppBitmapWorker, resourceId, statusPartViewHolder.imageStatus);
            }
        };
        // The image view is passed as the bound view, while handleTextStatus passes the text view,
        // so each part is bound separately for the same identifier.
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.imageStatus, statusPartViewHolder);
    }
}
