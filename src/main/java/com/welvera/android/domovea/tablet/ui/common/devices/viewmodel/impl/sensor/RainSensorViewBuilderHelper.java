/*
 * Binds a rain sensor's status to an image holder and a text holder reused from
 * ImageAndTextSensorViewBuilderHelper. The image depends on whether it is raining and on a size
 * flag from the caller, and the text is one of two string resources. Each method builds a
 * StatusHandlerPattern on each call and binds it with the shared service, the listener and an
 * identifier parsed from the data object. No numeric formatting is involved.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusRainSensor;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

public class RainSensorViewBuilderHelper  {
    private final DataObject dataObject;
    private final StatusService statusService;
    private final StatusSubsetListenerImpl statusListener;
    /**
     * The loader handed to smoothLoadImage by the image hooks; the text path does not use it.
     */
    private final InAppBitmapWorker imageWorker;

    public RainSensorViewBuilderHelper(DataObject dataObject,
                                       StatusService statusService,
                                       StatusSubsetListenerImpl statusListener,
                                       InAppBitmapWorker imageWorker) {

        this.dataObject = dataObject;
        this.statusService = statusService;
        this.statusListener = statusListener;
        this.imageWorker = imageWorker;
    }

    /**
     * isSmall is captured by both hooks, so a live status and the fallback always pick from the
     * same size variant.
     */
    public void handleImageStatus(final ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder statusPartViewHolder, final boolean isSmall) {
        final StatusHandlerPattern<StatusRainSensor, ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusRainSensor, ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder, BaseIdentifier>() {

            @Override
            protected void handleHolderRecycling(ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder itemViewHolder) {
            }

            @Override
            protected void handleStatus(ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder itemViewHolder, StatusRainSensor status) {
                // SensorHelper chooses the drawable from the raining flag and the size flag
                // together.
                smoothLoadImage(imageWorker, SensorHelper.imageRainState(status.isRaining, isSmall), statusPartViewHolder.imageStatus);
            }

            @Override
            protected void handleDefaultStatus(ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder itemViewHolder) {
                // The fallback image depends only on size, since there is no raining flag to use
                // here.
                smoothLoadImage(imageWorker, SensorHelper.defaultRainStateImageID(isSmall), statusPartViewHolder.imageStatus);

            }
        };
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.imageStatus, statusPartViewHolder);
    }

    /**
     * The text needs no loader and no size flag; only the raining flag decides it.
     */
    public void handleTextStatus(final ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder statusPartViewHolder) {
        final StatusHandlerPattern<StatusRainSensor, ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusRainSensor, ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder, BaseIdentifier>() {
            @Override
            protected void handleHolderRecycling(ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder itemViewHolder) {

            }

            @Override
            protected void handleStatus(ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder itemViewHolder, StatusRainSensor status) {
                // Two fixed strings: raining_key when raining, no_raining_key otherwise.
                if (status.isRaining) {
                    statusPartViewHolder.textStatus.setText(R.string.raining_key);
                } else {
                    statusPartViewHolder.textStatus.setText(R.string.no_raining_key);
                }
            }

            @Override
            protected void handleDefaultStatus(ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder itemViewHolder) {
                // This is the same string as the not-raining case, so the default hook reads the
                // same as a dry status.
                statusPartViewHolder.textStatus.setText(R.string.no_raining_key);
            }
        };

        // Bound with the text view and the same identifier as the image path.
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.textStatus, statusPartViewHolder);
    }


}
