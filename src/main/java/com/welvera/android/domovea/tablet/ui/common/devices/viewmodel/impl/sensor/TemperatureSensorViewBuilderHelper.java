/*
 * Binds a temperature sensor device's status to two view parts: a text label showing the formatted
 * temperature and an image chosen from temperature bands. The display unit is read once in the
 * constructor from the device metadata and reused by every handler. Each handle method builds an
 * anonymous StatusHandlerPattern whose handleStatus and handleDefaultStatus callbacks fill the
 * view. It then binds that handler to the status service and listener under the identifier parsed
 * from the device, passing the targeted view alongside the holder.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusTemperatureSensor;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class TemperatureSensorViewBuilderHelper extends ImageAndTextSensorViewBuilderHelper {

    // Data object
    private final Device dataObject;

    // Status service
    private final StatusService statusService;

    // Connect status listener
    private final StatusSubsetListenerImpl statusListener;

    /**
     * Loads the chosen drawable into the image view through smoothLoadImage.
     */
    private final InAppBitmapWorker inAppBitmapWorker;

    // unit
    private final UnitEnum unit;

    /**
     * dataObject and its metadata map must be non-null, since the unit is looked up from them
     * here.
     */
    public TemperatureSensorViewBuilderHelper(Device dataObject,
                                              StatusService statusService,
                                              StatusSubsetListenerImpl listener,
                                              InAppBitmapWorker inAppBitmapWorker){
        this.dataObject = dataObject;
        this.statusService = statusService;
        this.statusListener = listener;
        this.inAppBitmapWorker = inAppBitmapWorker;
        // get dataObject metadata
        String metaUnit = dataObject.metadata.get(MetadataEnum.TEMPERATURE_UNIT.id);
        // Resolved once and kept final, so handlers already built never see later metadata
        // changes. The same unit drives both the text formatting and the image conversion.
        this.unit = UnitEnum.getByKey(metaUnit);
    }

    /**
     * The text handler converts the reading's Double to Float for UnitUtils.formatUnit. When no
     * temperature is reported it passes null, so the formatter gets the same input as on the
     * default-status path.
     */
    public void handleTextStatus(final TextStatusPartViewHolder statusPartViewHolder){
        StatusHandlerPattern<StatusTemperatureSensor, TextStatusPartViewHolder, BaseIdentifier> statusHandler
                = new StatusHandlerPattern<StatusTemperatureSensor, TextStatusPartViewHolder, BaseIdentifier>(){
            @Override
            protected void handleStatus(TextStatusPartViewHolder holder, StatusTemperatureSensor status) {
                statusPartViewHolder.textStatus.setText(
                        UnitUtils.formatUnit(status.temperature != null ? new Float(status.temperature) : null, unit));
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
     * small is captured by both image callbacks, so live and default images use the same size
     * variant. A reported temperature with a unit other than Celsius or Fahrenheit makes
     * SensorHelper.imageTemperature throw IllegalStateException.
     */
    public void handleImageStatus(final ImageStatusPartViewHolder statusPartViewHolder, final boolean small) {
        StatusHandlerPattern<StatusTemperatureSensor, ImageStatusPartViewHolder, BaseIdentifier> statusHandler
                = new StatusHandlerPattern<StatusTemperatureSensor, ImageStatusPartViewHolder, BaseIdentifier>(){
            @Override
            protected void handleStatus(ImageStatusPartViewHolder holder, StatusTemperatureSensor status) {
                final Integer resourceId = SensorHelper.imageTemperature(status.temperature, unit, small);
                smoothLoadImage(inAppBitmapWorker, resourceId, holder.imageStatus);
            }
            @Override
            protected void handleHolderRecycling(ImageStatusPartViewHolder statusHolder) {
                // nothing to do here ??
            }
            @Override
            protected void handleDefaultStatus(ImageStatusPartViewHolder holder) {
                final Integer resourceId = SensorHelper.defaultTemperatureImageID(small);
                smoothLoadImage(inAppBitmapWorker, resourceId, holder.imageStatus);
            }
        };
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.imageStatus, statusPartViewHolder);
    }
}
