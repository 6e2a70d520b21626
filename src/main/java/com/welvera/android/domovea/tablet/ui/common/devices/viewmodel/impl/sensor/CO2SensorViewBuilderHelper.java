/*
 * Binds a CO2 sensor's live status to two view holders: handleImageStatus picks one of five
 * threshold images, and handleTextStatus writes the concentration in parts per million. Each
 * method builds an anonymous StatusHandlerPattern, fills its hooks to update the holder, then
 * calls bind with the shared status service, the listener and an identifier parsed from the data
 * object. Because both methods bind against the same identifier, the image and the text follow one
 * sensor. The four fields are set once in the constructor and only read afterwards.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusCO2Sensor;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

/**
 * This class handles CO2 sensor status by populating both of {@link ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder} and {@link ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder}<br>
 * The image depends on the CO2 threshold.<br>
 * It will also show the appropriate text based on the current CO2 concentration
 */
public class CO2SensorViewBuilderHelper extends ImageAndTextSensorViewBuilderHelper {
    private final DataObject dataObject;
    private final StatusService statusService;
    private final StatusSubsetListenerImpl statusListener;
    /**
     * Used only by the image path, as the loader handed to smoothLoadImage.
     */
    private final InAppBitmapWorker imageWorker;

    public CO2SensorViewBuilderHelper(DataObject dataObject,
                                      StatusService statusService,
                                      StatusSubsetListenerImpl statusListener,
                                      InAppBitmapWorker imageWorker) {
        this.dataObject = dataObject;
        this.statusService = statusService;
        this.statusListener = statusListener;
        this.imageWorker = imageWorker;
    }


    /**
     * The handler is created on each call and captures the holder argument, which is why the
     * parameter is final. The hooks write to that captured holder, not to their own itemViewHolder
     * argument, and it is the same holder passed to bind below.
     */
    public void handleImageStatus(final ImageStatusPartViewHolder statusPartViewHolder) {
        final StatusHandlerPattern<StatusCO2Sensor, ImageStatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusCO2Sensor, ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder, BaseIdentifier>() {
            // No per-holder state is kept, so the recycling hook is empty.
            @Override
            protected void handleHolderRecycling(ImageStatusPartViewHolder itemViewHolder) {
            }

            @Override
            protected void handleStatus(ImageStatusPartViewHolder itemViewHolder, StatusCO2Sensor status) {
                // A status that arrives without a threshold still loads an image: the same
                // first-level image the default hook uses, so every branch replaces what was shown
                // before.
                if(status.co2Threshold != null) {
                    // Threshold levels map in order to drawables 1 to 5: GREEN1 gives threshold1,
                    // GREEN2 threshold2, ORANGE threshold3, RED1 threshold4 and RED2 threshold5.
                    switch (status.co2Threshold) {
                        case GREEN1:
                            smoothLoadImage(imageWorker, R.drawable.stateindication_state_co2threshold1, statusPartViewHolder.imageStatus);
                            break;
                        case GREEN2:
                            smoothLoadImage(imageWorker, R.drawable.stateindication_state_co2threshold2, statusPartViewHolder.imageStatus);
                            break;
                        case ORANGE:
                            smoothLoadImage(imageWorker, R.drawable.stateindication_state_co2threshold3, statusPartViewHolder.imageStatus);
                            break;
                        case RED1:
                            smoothLoadImage(imageWorker, R.drawable.stateindication_state_co2threshold4, statusPartViewHolder.imageStatus);
                            break;
                        case RED2:
                            smoothLoadImage(imageWorker, R.drawable.stateindication_state_co2threshold5, statusPartViewHolder.imageStatus);
                            break;
                        // Reached only by an enum constant other than the five above. It throws
                        // rather than silently keeping a stale image.
                        default:
                            throw new IllegalStateException("unhandled co2Threshold : " + status.co2Threshold.toString());
                    }
                } else {
                    smoothLoadImage(imageWorker, R.drawable.stateindication_state_co2threshold1, statusPartViewHolder.imageStatus);

                }
            }

            @Override
            protected void handleDefaultStatus(ImageStatusPartViewHolder itemViewHolder) {
                smoothLoadImage(imageWorker, R.drawable.stateindication_state_co2threshold1, statusPartViewHolder.imageStatus);
            }
        };
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.imageStatus, statusPartViewHolder);
    }

    public void handleTextStatus(final TextStatusPartViewHolder statusPartViewHolder) {
        final StatusHandlerPattern<StatusCO2Sensor, TextStatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusCO2Sensor, ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder, BaseIdentifier>() {
            @Override
            protected void handleHolderRecycling(TextStatusPartViewHolder itemViewHolder) {
            }

            @Override
            protected void handleStatus(TextStatusPartViewHolder itemViewHolder, StatusCO2Sensor status) {
                // The nullable concentration goes through doubleValue into a Float, so null stays
                // null and, say, 850 becomes 850.0f. Formatting with PART_PER_MILLION is left to
                // UnitUtils.
                statusPartViewHolder.textStatus.setText(UnitUtils.formatUnit(status.co2ConcentrationPPM != null ? new Float(status.co2ConcentrationPPM.doubleValue()) : null, UnitEnum.PART_PER_MILLION));
            }

            @Override
            protected void handleDefaultStatus(TextStatusPartViewHolder itemViewHolder) {
                // The cast gives the null literal the Float type, so the same formatUnit overload
                // as in handleStatus is chosen.
                statusPartViewHolder.textStatus.setText(UnitUtils.formatUnit((Float) null, UnitEnum.PART_PER_MILLION));
            }
        };
        // The text view is bound with the same service, listener and parsed identifier as the
        // image view, so both parts track one sensor.
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.textStatus, statusPartViewHolder);
    }
}
