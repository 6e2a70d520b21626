/*
 * Abstract builder for sensors whose cell state part shows only a text. On the first call it
 * inflates the stub, keeps the text view in a holder and tags the inflated view with it. Later
 * calls with that view read the holder back from the tag. Either way it then lets the subclass
 * fill the text through handleTextStatus.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.sensor.abstr;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.TextSensorViewBuilderHelper.TextStatusPartViewHolder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;

/**
 * ViewModel Builder for text sensors
 * */
public abstract class TextSensorViewBuilder extends SensorViewBuilder
{
    // *************************************************
    // Operations
    // *************************************************

    /* constructeur */
    public TextSensorViewBuilder( Device dataObject, ViewBuilderArgs args )
    {
        super( dataObject, args );
    }

    @Override
    public int getViewModelType()
    {
        // Tells the caller to treat this builder's view model as the text sensor kind.
        return DataObjectViewBuilderTypeEnum.TEXT_SENSOR_VIEWMODEL_TYPE;
    }

    @Override
    protected View prepareStatePartForCellView( View statePart )
    {
        TextStatusPartViewHolder holder;

        // A ViewStub means the layout has not been inflated. Any other view must be one returned
        // earlier by this method, whose tag holds the holder.
        if( statePart instanceof ViewStub )
        {
            /* layout not already inflated */
            final ViewStub viewStub = (ViewStub) statePart;
            viewStub
                    .setLayoutResource( R.layout.common_devices_viewmodel_impl_basicsensor_statepart_text );
            // statePart is reassigned to the inflated view, so the tag and the return value belong
            // to that view and not to the stub.
            statePart = viewStub.inflate();

            /* initialisation of ViewHolder */
            holder = new TextStatusPartViewHolder();
            // Keeping the text view in the holder spares later refreshes a findViewById.
            holder.textStatus = (TextView) statePart
                    .findViewById( R.id.status_text );

            /* store ViewHolder as tag */
            statePart.setTag( holder );
        }
        else
        {
            /* already inflated, retrieve ViewHolder */
            holder = (TextStatusPartViewHolder) statePart.getTag();
        }

        /* handle text status */
        handleTextStatus( holder );

        // Callers must pass this returned view back on the next refresh so the tagged holder is
        // reused.
        return statePart;
    }

    /**
    * Method to handle/update text status
    */
    protected abstract void handleTextStatus(
            TextStatusPartViewHolder textStatus );
}
