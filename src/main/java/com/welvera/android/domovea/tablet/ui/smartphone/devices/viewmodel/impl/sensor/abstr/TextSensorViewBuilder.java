package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor.abstr;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.TextSensorViewBuilderHelper.TextStatusPartViewHolder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;

/**
 * Générateur de vue pour les sensor dont l'état est affiché sous forme de texte
 * 
 */
public abstract class TextSensorViewBuilder extends SensorViewBuilder {

    /**
     * Constructeur
     * 
     * @param dataObject data object
     * @param viewBuildersHelper les arguments du builder
     */
    public TextSensorViewBuilder(Device dataObject, ViewBuilderArgs viewBuildersHelper) {
        super(dataObject, viewBuildersHelper);
    }

    @Override
    public int getViewModelType() {
        // Returns 3, which is kept apart from ImageAndTextSensorViewBuilder (4) and
        // SequenceViewBuilder (15).
        return DataObjectViewBuilderTypeEnum.TEXT_SENSOR_VIEWMODEL_TYPE;
    }

    @Override
    protected View preparePrimaryStatePart(View statePart, boolean forDetail) {
        TextStatusPartViewHolder holder = null;
        if (statePart instanceof ViewStub) {
            // The layout is chosen only when the stub is first inflated. A view already inflated
            // keeps its layout whatever forDetail is later. Both layouts must contain
            // R.id.status_text.
            if (forDetail) {
                ((ViewStub) statePart).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_basicsensor_statepart_textfat);
            }
            else {
                ((ViewStub) statePart).setLayoutResource(R.layout.common_devices_viewmodel_impl_basicsensor_statepart_text);
            }
            statePart = ((ViewStub) statePart).inflate();
            holder = new TextStatusPartViewHolder();
            // Structure de la cellule
            holder.textStatus = (TextView) statePart.findViewById(R.id.status_text);
            statePart.setTag(holder);
        }
        else {
            // statePart must have been inflated by this method earlier. Otherwise the tag does not
            // hold a TextStatusPartViewHolder.
            holder = (TextStatusPartViewHolder) statePart.getTag();
        }
        handleTextStatus(holder);
        return statePart;
    }

    @Override
    protected View prepareSecondaryStatePart(View statePart) {
        // Text sensors have no secondary part. The detail body prepared through SensorViewBuilder
        // is therefore null.
        return null;
    }

    /**
     * Push dans le {@link TextStatusPartViewHolder} les éléments d'affichage en fonction des états du device courant
     * 
     * @param textStatusPartViewHolder holder de la partie texte
     */
    protected abstract void handleTextStatus(TextStatusPartViewHolder textStatusPartViewHolder);

}
