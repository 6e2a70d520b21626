/*
 * Builds the home status dashboard component. It inflates a fixed layout into the item's component
 * stub, binds a status text and a status image into a holder, lets a DashboardHomeStatusHelper
 * fill them from the model, then hands an inner body stub to the subclass. The helper is created
 * once per builder in the constructor and shares the services, listener and workers inherited from
 * StandardDashboardComponentViewBuilder.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.abstr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.DashboardHelper;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.DashboardHomeStatusHelper;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardHomeStatusModel;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;

/** see StatusPartViewHolder to look at displayed parts */
public abstract class AbstractHomeStatusComponentViewBuilder extends StandardDashboardComponentViewBuilder{


    protected final DashboardHomeStatusModel dashboardHomeStatusModel;

    private final DashboardHomeStatusHelper helper;

    public AbstractHomeStatusComponentViewBuilder(DashboardHomeStatusModel args, ViewBuilderArgs componentArgs) {
        super(args, componentArgs);
        this.dashboardHomeStatusModel = args;
        // This runs after super(), which has already copied the inherited services, listener and
        // workers passed to the helper here.
        this.helper = new DashboardHomeStatusHelper(dashboardHomeStatusModel, commandService, statusService, statusListener, imageWorker, resourceWorker, resourceIdByNameResolver, resources);
    }

    @Override
    protected View prepareComponentView(LayoutInflater layoutInflater, ViewStub convertView) {

        // The layout must be set before inflate(), and a ViewStub can be inflated only once, so
        // each call of this method needs a fresh stub.
        convertView.setLayoutResource(R.layout.common_dashboard_viewmodel_impl_house_status);
        View view = convertView.inflate();

        StatusPartViewHolder statusPartViewHolder = new StatusPartViewHolder();
        statusPartViewHolder.descriptionStatusViewHolder.textStatus = (TextView) view.findViewById(R.id.status_text);
        statusPartViewHolder.imageStatusPartViewHolder.imageStatus = (ImageView) view.findViewById(R.id.status_image);
        // start with the unknown status image until the helper updates it
        statusPartViewHolder.imageStatusPartViewHolder.imageStatus.setImageResource(R.drawable.housestatus_white_hs_unknown);
        view.setTag(statusPartViewHolder);

        // The helper is called only after both views are bound, because it writes into the
        // holder's text and image fields.
        helper.handleDescriptionStatus(statusPartViewHolder.descriptionStatusViewHolder);
        helper.handleImageStatus(statusPartViewHolder.imageStatusPartViewHolder);

        // This stub is looked up in the newly inflated layout and handed to the subclass, which
        // decides what the body shows.
        ViewStub bodyPart = (ViewStub) view.findViewById(R.id.body_part);
        prepareBodypartForComponentView(bodyPart);

        return view;
    }

    /**
     * You have to override by adding your own part of bodypart
     */
    protected abstract void prepareBodypartForComponentView(ViewStub bodyPart);

    public static class StatusPartViewHolder {

        public final DashboardHomeStatusHelper.ImageStatusPartViewHolder imageStatusPartViewHolder = new DashboardHomeStatusHelper.ImageStatusPartViewHolder();
        public final DashboardHelper.DescriptionStatusViewHolder descriptionStatusViewHolder = new DashboardHelper.DescriptionStatusViewHolder();

    }
}
