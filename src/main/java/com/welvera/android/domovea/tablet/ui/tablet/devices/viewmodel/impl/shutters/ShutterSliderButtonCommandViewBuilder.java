/*
 * Picks the shutter detail layout by slider count and inflates it through the inherited inflate
 * helper. Apart from that choice, it keeps the slider-and-button builder behaviour of its parent
 * unchanged.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.shutters;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.AbstractSliderButtonCommandViewBuilder;

public class ShutterSliderButtonCommandViewBuilder extends AbstractSliderButtonCommandViewBuilder {

    public ShutterSliderButtonCommandViewBuilder(Resources resources, StatusService statusService, ResourceService resourceService, StatusSubsetListenerImpl statusListener, DataObject dataObject) {
        super(resources, statusService, resourceService, statusListener, dataObject);
    }

    /**
     * Only one or two sliders are supported, and numberOfSliders selects the layout. For example,
     * 2 gives the two-slider layout used for blinds with inclination, while 0 or 3 throws
     * IllegalStateException before any inflate call. The same new holder is passed whichever
     * layout is chosen.
     */
    public static View inflate(ViewStub inflaterViewStub, int buttonCommandNumber, int numberOfSliders) {
        SliderCommandViewHolder holder = new SliderCommandViewHolder();
        if (numberOfSliders == 1) {
            return inflate(inflaterViewStub, buttonCommandNumber, numberOfSliders, R.layout.tablet_devices_viewmodel_impl_shutter_detailpart_1slider_viewmodel, holder);
        } else if (numberOfSliders == 2) {
            return inflate(inflaterViewStub, buttonCommandNumber, numberOfSliders, R.layout.tablet_devices_viewmodel_impl_shutter_detailpart_2sliders_viewmodel, holder);
        } else {
            throw new IllegalStateException("Unexpected sliderCount (1 or 2) but : "+numberOfSliders);
        }
    }
}
