/*
 * Binds a luminosity sensor's status to an image holder and a text holder reused from
 * ImageAndTextSensorViewBuilderHelper, without extending that class. The image comes from
 * SensorHelper's mapping of the threshold state and is loaded through the stored bitmap worker,
 * while the text shows the lux value. Both methods build a StatusHandlerPattern on each call and
 * bind it with the shared service, the listener and an identifier parsed from the data object.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusLuminositySensor;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class LuminositySensorViewBuilderHelper {
    private final DataObject dataObject;
    private final StatusService statusService;
    private final StatusSubsetListenerImpl statusListener;
    /**
     * The loader handed to smoothLoadImage by both image hooks.
     */
    private final InAppBitmapWorker imageWorker;

    public LuminositySensorViewBuilderHelper(DataObject dataObject,
                                             StatusService statusService,
                                             StatusSubsetListenerImpl statusListener,
                                             InAppBitmapWorker imageWorker) {

        this.dataObject = dataObject;
        this.statusService = statusService;
        this.statusListener = statusListener;
        this.imageWorker = imageWorker;
    }

    /**
     * The final holder is captured by the handler; its hooks update that captured holder, the same
     * one passed to bind.
     */
    public void handleImageStatus(final ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder statusPartViewHolder) {
        final StatusHandlerPattern<StatusLuminositySensor, ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusLuminositySensor, ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder, BaseIdentifier>() {
            // No per-holder resources are kept, so the recycling hook does nothing.
            @Override
            protected void handleHolderRecycling(ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder itemViewHolder) {
            }

            @Override
            protected void handleStatus(ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder itemViewHolder, StatusLuminositySensor status) {
                // The image follows the threshold state, not the raw luminosity value, which only
                // the text path uses.
                smoothLoadImage(imageWorker, SensorHelper.luminosityImageId(status.luminosityThresholdState), statusPartViewHolder.imageStatus);
            }

            @Override
            protected void handleDefaultStatus(ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder itemViewHolder) {
                // The fallback image id comes from SensorHelper and goes through the same loader
                // as a live status.
                smoothLoadImage(imageWorker, SensorHelper.defaultLuminosityImageID(), statusPartViewHolder.imageStatus);
            }
        };
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.imageStatus, statusPartViewHolder);
    }

    public void handleTextStatus(final ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder statusPartViewHolder) {
        final StatusHandlerPattern<StatusLuminositySensor, ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusLuminositySensor, ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder, BaseIdentifier>() {
            @Override
            protected void handleHolderRecycling(ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder itemViewHolder) {
            }

            @Override
            protected void handleStatus(ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder itemViewHolder, StatusLuminositySensor status) {
                // The luminosity is turned into a Float only when present, so 320 becomes 320.0f.
                // A missing value is passed as null, the same input handleDefaultStatus gives
                // UnitUtils.
                statusPartViewHolder.textStatus.setText(UnitUtils.formatUnit(status.luminosity != null ? new Float(status.luminosity.doubleValue()) : null, UnitEnum.LUX));
            }

            @Override
            protected void handleDefaultStatus(ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder itemViewHolder) {
                // The cast types the null as Float, so it reaches the same formatUnit overload as
                // a real reading.
                statusPartViewHolder.textStatus.setText(UnitUtils.formatUnit((Float) null, UnitEnum.LUX));
            }
        };
        // Bound with the text view but the same identifier as the image path, so both parts track
        // one sensor.
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.textStatus, statusPartViewHolder);
    }

}
