/*
 * Builds the smartphone view for a wind speed sensor whose cell shows both an image and a text.
 * The constructor reads the speed unit from the device metadata. It hands that unit, with the
 * inherited status service, status listener and image worker, to a
 * WindSpeedSensorViewBuilderHelper. The image and text status handling is then delegated to that
 * helper.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.WindSpeedSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilder;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class WindSpeedSensorViewBuilder extends ImageAndTextSensorViewBuilder {

    private final WindSpeedSensorViewBuilderHelper windSpeedSensorViewBuilderHelper;

    private final String unit;

    public WindSpeedSensorViewBuilder(Device deviceArg, ViewBuilderArgs args) {
        super(deviceArg, args);

        // unit must be assigned before the helper is built, because the helper receives it. The
        // inherited fields passed alongside it are read only after super() has run.
        this.unit = UnitEnum.getByKey(deviceArg.metadata.get(MetadataEnum.SPEED_UNIT.id)).unit;
        this.windSpeedSensorViewBuilderHelper = new WindSpeedSensorViewBuilderHelper(deviceArg, statusService,
                statusListener, unit, imageWorker);
    }

    @Override
    protected boolean cellPartHasImageAndText() {
        return true;
    }

    @Override
    protected void handleImageStatus(
            ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder statusHolder) {
        // Both handlers forward to the single helper created in the constructor; the false flag is
        // passed through to handleImageStatus unchanged.
        windSpeedSensorViewBuilderHelper.handleImageStatus(statusHolder, false);
    }
    @Override
    protected void handleTextStatus(
            ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder statusHolder) {
        windSpeedSensorViewBuilderHelper.handleTextStatus(statusHolder);
    }


}
