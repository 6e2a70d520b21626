/*
 * Binds a humidity sensor's status to an image holder and a text holder. Each handle method builds
 * an anonymous StatusHandlerPattern, fills its hooks and binds it with the shared status service
 * and listener plus an identifier parsed from the stored data object. Unlike the CO2 helper, it
 * sets images directly with setImageResource and keeps no bitmap worker. The choice of image for a
 * given value is left to SensorHelper.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusHumiditySensor;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

/**
 * This class handles humidity sensor status by populating both of {@link ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder} and {@link ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder}<br>
 * The image depends on the humidity value.<br>
 * It will also show the appropriate text based on the humidity value
 */
public class HumiditySensorViewBuilderHelper extends ImageAndTextSensorViewBuilderHelper {
    /**
     * Parsed into a BaseIdentifier on every bind call, not once in the constructor.
     */
    private final DataObject dataObject;
    private final StatusService statusService;
    private final StatusSubsetListenerImpl statusListener;

    public HumiditySensorViewBuilderHelper(DataObject dataObject,
                                           StatusService statusService,
                                           StatusSubsetListenerImpl statusListener) {
        this.dataObject = dataObject;
        this.statusService = statusService;
        this.statusListener = statusListener;
    }

    /**
     * The handler captures the holder and writes to it from its hooks; the same holder is also
     * passed to bind.
     */
    public void handleTextStatus(ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder statusPartViewHolder) {
        final StatusHandlerPattern<StatusHumiditySensor, ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusHumiditySensor, ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder, BaseIdentifier>() {
            // Nothing is kept per holder, so recycling needs no cleanup.
            @Override
            protected void handleHolderRecycling(TextStatusPartViewHolder itemViewHolder) {
            }

            @Override
            protected void handleStatus(TextStatusPartViewHolder itemViewHolder, StatusHumiditySensor status) {
                // Humidity is turned into a Float only when present, so 45.5 becomes 45.5f. A
                // missing reading is passed on as null, the same input handleDefaultStatus uses.
                statusPartViewHolder.textStatus.setText(UnitUtils.formatUnit(status.humidity != null ? new Float(status.humidity.doubleValue()) : null, UnitEnum.PERCENTAGE));
            }

            @Override
            protected void handleDefaultStatus(TextStatusPartViewHolder itemViewHolder) {
                // This is the same null Float input a missing reading produces, so the default
                // hook and an empty reading share one display.
                statusPartViewHolder.textStatus.setText(UnitUtils.formatUnit((Float) null, UnitEnum.PERCENTAGE));
            }
        };
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.textStatus, statusPartViewHolder);
    }

    public void handleImageStatus(ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder statusPartViewHolder) {
        final StatusHandlerPattern<StatusHumiditySensor, ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusHumiditySensor, ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder, BaseIdentifier>() {
            @Override
            protected void handleHolderRecycling(ImageStatusPartViewHolder itemViewHolder) {
            }

            @Override
            protected void handleStatus(ImageStatusPartViewHolder itemViewHolder, StatusHumiditySensor status) {
                // SensorHelper maps the raw humidity, which may be null, to a drawable id. The
                // image is swapped immediately, without a worker.
                statusPartViewHolder.imageStatus.setImageResource(SensorHelper.imageHumidity(status.humidity));
            }

            @Override
            protected void handleDefaultStatus(ImageStatusPartViewHolder itemViewHolder) {
                // The fallback drawable comes from SensorHelper, not from a fixed resource here.
                statusPartViewHolder.imageStatus.setImageResource(SensorHelper.defaultHumidityImageId());
            }
        };
        // The image view is bound to the same sensor identifier as the text view.
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.imageStatus, statusPartViewHolder);
    }
}
