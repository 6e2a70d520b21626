/*
 * Abstract builder for sensors whose cell state part shows both an icon and a text. On the first
 * call it inflates the state-part stub, fills a holder with the image and text views, and stores
 * the holder as the view's tag. Later calls get the already inflated view and reuse that tag.
 * Either way it then calls handleImageStatus and then handleTextStatus, which subclasses implement
 * to fill those two views.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.sensor.abstr;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper.ImageAndTextStatusPartViewHolder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;

/**
 * ViewModel Builder for image and text sensors
 * */
public abstract class ImageAndTextSensorViewBuilder extends SensorViewBuilder
{
    // *************************************************
    // Operations
    // *************************************************

    /* constructeur */
    public ImageAndTextSensorViewBuilder( Device dataObject,
            ViewBuilderArgs args )
    {
        super( dataObject, args );
    }

    @Override
    public int getViewModelType()
    {
        // Tells the caller to treat this builder's view model as the image-and-text sensor kind.
        return DataObjectViewBuilderTypeEnum.IMAGE_AND_TEXT_SENSOR_VIEWMODEL;
    }

    @Override
    protected View prepareStatePartForCellView( View statePart )
    {
        ImageAndTextStatusPartViewHolder holder;

        // A ViewStub means this state part has never been inflated. Any other view must be one
        // this method returned before, because the else branch reads the holder from the tag set
        // in this branch.
        if( statePart instanceof ViewStub )
        {
            /* layout not already inflated */
            final ViewStub viewStub = (ViewStub) statePart;
            viewStub
                    .setLayoutResource( R.layout.common_devices_impl_imageandtext_statepart );
            // inflate swaps the stub for the inflated layout in its parent. statePart is
            // reassigned so the tag is set on, and the method returns, the real view rather than
            // the spent stub.
            statePart = viewStub.inflate();

            /* initialisation of ViewHolder */
            holder = new ImageAndTextStatusPartViewHolder();
            // The holder keeps the looked-up views so later refreshes need no findViewById. status
            // feeds the image handler and status_text feeds the text handler.
            holder.imageStatusPartViewHolder.imageStatus = (ImageView) statePart
                    .findViewById( R.id.status );
            holder.textStatusPartViewHolder.textStatus = (TextView) statePart
                    .findViewById( R.id.status_text );

            /* store ViewHolder as tag */
            statePart.setTag( holder );
        }
        else
        {
            /* already inflated, retrieve ViewHolder */
            holder = (ImageAndTextStatusPartViewHolder) statePart.getTag();
        }

        /* handle image status */
        handleImageStatus( holder );

        /* handle text status */
        handleTextStatus( holder );

        // Callers must keep this returned view and pass it back. Only then does the next call take
        // the reuse branch instead of treating it as a fresh stub.
        return statePart;
    }

    /**
     * Method to handle/update image status
     */
    protected abstract void handleImageStatus( ImageAndTextStatusPartViewHolder holder );

    /**
     * Method to handle/update text status
     */
    protected abstract void handleTextStatus( ImageAndTextStatusPartViewHolder holder );
}
