/*
 * Builds a doorphone light command button whose view also carries a status image showing whether
 * the light is on. The static inflate prepares the view from a stub with an extended holder.
 * render later reads that holder back from the view's tag and, when the status image exists, binds
 * a status handler that switches the image between the on and off drawables through the in-app
 * bitmap worker. inflate must have produced a view before render is called on it.
 */
package com.welvera.android.domovea.tablet.ui.common.cameras;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.lights.StatusLight;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.AbstractButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

public class DoorphoneLightCommandViewBuilder extends AbstractButtonCommandViewBuilder {
    /**
     * Used only by the status handlers that render creates, to load the on and off indicator
     * drawables into the status image.
     */
    private final InAppBitmapWorker imageWorker;

    public DoorphoneLightCommandViewBuilder(InAppBitmapWorker imageWorker, Resources resources, StatusService statusService, ResourceService resourceService, StatusSubsetListenerImpl statusListener, DataObject dataObject) {
        super(resources, statusService, resourceService, statusListener, dataObject);
        this.imageWorker = imageWorker;
    }


    /**
     * Extends the base button holder with the status image so render can reach it from the tag
     * without looking it up again.
     */
    private static class DoorphoneLightButtonCommandViewHolder extends ButtonCommandViewHolder {
        private ImageView statusImage;
    }
    public static View inflate(ViewStub viewStub){
        DoorphoneLightButtonCommandViewHolder buttonCommandViewHolder = new DoorphoneLightButtonCommandViewHolder();
        View resultView = AbstractButtonCommandViewBuilder.inflate(viewStub,2, R.layout.common_devices_viewmodel_impl_doorphone_light_command_image,buttonCommandViewHolder);
        // findViewById returns null when the inflated layout has no view with this id, and render
        // checks for that before binding.
        buttonCommandViewHolder.statusImage=(ImageView) resultView.findViewById(R.id.status_image);
        return resultView;
    }

    @Override
    public void render(View view, boolean hasRights) {
        super.render(view, hasRights);
        // The cast needs the holder type set up by inflate; a view tagged with any other holder
        // type fails here with a ClassCastException.
        DoorphoneLightButtonCommandViewHolder buttonCommandViewHolder = (DoorphoneLightButtonCommandViewHolder) view.getTag();
        // We load Image only if Status View exists
        if(buttonCommandViewHolder.statusImage!=null) {
            // A new handler is built on each render call, and it captures imageWorker for its
            // drawable loads.
            StatusHandlerPattern<StatusLight, DoorphoneLightButtonCommandViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusLight, DoorphoneLightButtonCommandViewHolder, BaseIdentifier>() {
                @Override
                protected void handleHolderRecycling(DoorphoneLightButtonCommandViewHolder holder) {

                }

                @Override
                protected void handleStatus(DoorphoneLightButtonCommandViewHolder holder, StatusLight status) {
                    // True shows the on indicator; false shows the off indicator, the same
                    // drawable the default case uses.
                    if (status.powerState) {
                        smoothLoadImage(imageWorker, R.drawable.stateindication_s_on, holder.statusImage);
                    } else {
                        smoothLoadImage(imageWorker, R.drawable.stateindication_s_off, holder.statusImage);
                    }
                }

                @Override
                protected void handleDefaultStatus(DoorphoneLightButtonCommandViewHolder holder) {
                    smoothLoadImage(imageWorker, R.drawable.stateindication_s_off, holder.statusImage);
                }
            };
            // Binds the handler using the identifier parsed from the data object, together with
            // the status image view and its holder.
            statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject),buttonCommandViewHolder.statusImage,buttonCommandViewHolder);
        }
    }
}
