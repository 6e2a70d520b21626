package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor.abstr;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper.ImageAndTextStatusPartViewHolder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;

/**
 * "Layout" sensor view builder for sensors with an image displaying the state and a text below into the cell part view (image type)
 * 
 * With the following structure :
 * - [%- CELL PART -%] (icon on left, title - description - state info)
 * - [%- OPTIONAL EXPANDABLE PART -%] (config buttons)
 * - [%- DETAIL PART -%] (contextual detail info)
 * 
 * The state part is rendered in the cell part part
 */
public abstract class ImageAndTextSensorViewBuilder extends SensorViewBuilder {

    /**
     * Constructeur
     * 
     * @param dataObject data object
     * @param viewBuildersHelper les arguments du builder
     */
    public ImageAndTextSensorViewBuilder(Device dataObject, ViewBuilderArgs viewBuildersHelper) {
        super(dataObject, viewBuildersHelper);
    }

    @Override
    public int getViewModelType() {
        // Returns 4, which keeps this layout family apart from TextSensorViewBuilder (3) and
        // SequenceViewBuilder (15).
        return DataObjectViewBuilderTypeEnum.TEXT_AND_IMAGE_SENSOR_VIEWMODEL_TYPE;
    }

    @Override
    protected final View preparePrimaryStatePart(View statePart, boolean forDetail) {
        ImageAndTextStatusPartViewHolder holder = null;
        // The first call gets the ViewStub. Inflating it replaces the stub in the hierarchy, and
        // the holder is stored in the tag. Later calls get the inflated view and reuse that
        // holder, so the findViewById lookups run only once.
        if (statePart instanceof ViewStub) {
            ((ViewStub) statePart).setLayoutResource(getStatePartImageRessource());
            statePart = ((ViewStub) statePart).inflate();
            holder = new ImageAndTextStatusPartViewHolder();
            // Structure de la cellule
            holder.imageStatusPartViewHolder.imageStatus = (ImageView) statePart.findViewById(R.id.status);
            holder.textStatusPartViewHolder.textStatus = (TextView) statePart.findViewById(R.id.status_text);
            statePart.setTag(holder);
        }
        else {
            holder = (ImageAndTextStatusPartViewHolder) statePart.getTag();
        }
        handleImageStatus(holder.imageStatusPartViewHolder);
        // Text is shown only in the list cell and only when the subclass asks for it. Otherwise it
        // is set to GONE, so a reused view does not keep text left from an earlier bind.
        if (cellPartHasImageAndText() && !forDetail) {
            handleTextStatus(holder.textStatusPartViewHolder);
            // If cellPartHasImageAndText returns true, the state layout must contain
            // R.id.status_text. Otherwise textStatus is null here.
            holder.textStatusPartViewHolder.textStatus.setVisibility(View.VISIBLE);
        }
        else if (holder.textStatusPartViewHolder.textStatus != null) {
            holder.textStatusPartViewHolder.textStatus.setVisibility(View.GONE);
        }
        return statePart;
    }

    /**
     * Subclasses may override this layout. It is inflated only once per view, and it must provide
     * R.id.status. R.id.status_text is needed only when cellPartHasImageAndText returns true.
     */
    protected int getStatePartImageRessource() {
        return R.layout.common_devices_viewmodel_impl_sensor_imagetext_statepart;
    }

    @Override
    protected final View prepareSecondaryStatePart(View optionalPart) {
        TextStatusPartViewHolder holder = null;
        if (optionalPart instanceof ViewStub) {
            ((ViewStub) optionalPart).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_basicsensor_statepart_textfat);
            optionalPart = ((ViewStub) optionalPart).inflate();
            holder = new TextStatusPartViewHolder();
            // Structure de la cellule
            holder.textStatus = (TextView) optionalPart.findViewById(R.id.status_text);
            optionalPart.setTag(holder);
        }
        else {
            holder = (TextStatusPartViewHolder) optionalPart.getTag();
        }
        // Runs on every call, after inflation or on reuse, so the text follows the current device
        // state.
        handleTextStatus(holder);
        return optionalPart;
    }

    /**
     * Doit {@link ImageAndTextSensorViewBuilder} push dans le {@link ImageAndTextStatusPartViewHolder} les éléments d'affichage en fonction des états du device courant ?
     * 
     * @return vrai si oui, faux sinon
     */
    protected abstract boolean cellPartHasImageAndText();

    protected abstract void handleImageStatus(ImageStatusPartViewHolder imageStatusPartViewHolder);

    protected abstract void handleTextStatus(TextStatusPartViewHolder textStatusPartViewHolder);

}
