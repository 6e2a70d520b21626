/*
 * Builds a two-button command view that also shows a thermostat's animated status image and its
 * heating/cooling mode image. The static inflate method must run first. It inflates the stub
 * through the base class with this view's own layout and fills a holder subclass with the two
 * extra ImageViews. render later reads that holder back from the view's tag, lets the base class
 * draw the buttons, and then hands the two image parts to the shared thermostat helper.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac.abstr;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.abstr.AbstractThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.AbstractButtonCommandViewBuilder;

/**
 * Two-button command view builder that also shows the thermostat's animated status image
 * and heating/cooling mode image.
 */
public class ThermostatButtonCommandViewBuilder extends AbstractButtonCommandViewBuilder {


    //***************
    //
    //Fields
    //
    //***************

    private final AbstractThermostatViewBuilderHelper helper;

    //***************
    //
    //Constructors
    //
    //***************

    public ThermostatButtonCommandViewBuilder(AbstractThermostatViewBuilderHelper helper, Resources resources, StatusService statusService, final ResourceService resourceService, StatusSubsetListenerImpl statusListener, DataObject dataObject){
        // The helper is kept for render, which needs it on every redraw; the other arguments go to
        // the base class unchanged.
        super(resources, statusService, resourceService, statusListener, dataObject);
        this.helper = helper;
    }

    //***************
    //
    //Static Inflater
    //
    //***************

    public static View inflate(ViewStub viewStub) {
        // The subclass holder is handed to the base inflate so the button fields and the extra
        // image fields sit on one object; render casts the view's tag to this type, so it expects
        // views made by this method.
        final ThermostatButtonCommandViewHolder buttonCommandViewHolder = new ThermostatButtonCommandViewHolder();
        // The 2 is the button count for the base inflate.
        final View resultView = AbstractButtonCommandViewBuilder.inflate(viewStub, 2, R.layout.smartphone_devices_viewmodel_impl_thermostat_2buttonscommand_image, buttonCommandViewHolder);

        // The status_image view serves the heating/cooling part, while animated_status_image
        // serves the animated part.
        buttonCommandViewHolder.heatingCoolingPartViewHolder.statusImage = (ImageView) resultView.findViewById(R.id.status_image);
        buttonCommandViewHolder.animatedStatusImagePartViewHolder.animatedStatusImage = (ImageView) resultView.findViewById(R.id.animated_status_image);

        return resultView;
    }

    //***************
    //
    //Render method
    //
    //***************

    @Override
    public void render(View resultView, boolean hasRights) {
        // The base class draws the buttons first, and then the two images are updated on the same
        // view.
        super.render(resultView, hasRights);
        final ThermostatButtonCommandViewHolder buttonCommandViewHolder = (ThermostatButtonCommandViewHolder) resultView.getTag();
        helper.handleStatusAnimatedImage(buttonCommandViewHolder.animatedStatusImagePartViewHolder);
        helper.handleHeatingCoolingMode(buttonCommandViewHolder.heatingCoolingPartViewHolder);
    }

    //***************
    //
    //ViewHolder
    //
    //***************

    private static class ThermostatButtonCommandViewHolder extends ButtonCommandViewHolder {

        /**
         * Each holder gets its own part holders, which inflate fills once.
         */
        AbstractThermostatViewBuilderHelper.AnimatedStatusImagePartViewHolder animatedStatusImagePartViewHolder = new AbstractThermostatViewBuilderHelper.AnimatedStatusImagePartViewHolder();
        AbstractThermostatViewBuilderHelper.HeatingCoolingPartViewHolder heatingCoolingPartViewHolder = new AbstractThermostatViewBuilderHelper.HeatingCoolingPartViewHolder();

        public ThermostatButtonCommandViewHolder() {}
    }
}
