/*
 * Builds a group dashboard component. It inflates the group layout into the item's stub, binds a
 * status image and text into a holder, lets a DashboardGroupHelper fill them, then hands the
 * command stub to the subclass. It overrides the status-listener parent's prepareComponentView, so
 * the parent's state-part path is not used here.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.abstr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.DashboardGroupHelper;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.DashboardHelper;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardGroupModel;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;

/**
 * see StatusPartViewHolder to look at displayed parts
 */
public abstract class GroupDashboardComponentViewBuilder extends StatusListenerDashboardComponentViewBuilder {

    protected final DashboardGroupModel model;

    /**
     * This class does not set it; it must be non-null before prepareComponentView runs, because
     * that method calls it directly.
     */
    protected DashboardGroupHelper helper;

    public GroupDashboardComponentViewBuilder(DashboardGroupModel args, ViewBuilderArgs builderArgs) {
        super(args, builderArgs);
        this.model = args;
    }

    @Override
    protected View prepareComponentView(LayoutInflater layoutInflater, ViewStub convertView) {
        convertView.setLayoutResource(R.layout.common_dashboard_viewmodel_impl_groupviewmodel);
        View view = convertView.inflate();

        StatusPartViewHolder statusPartViewHolder = new StatusPartViewHolder();
        statusPartViewHolder.imageStatusPartViewHolder.imageStatus = (ImageView) view.findViewById(R.id.status_image);
        statusPartViewHolder.descriptionStatusViewHolder.textStatus = (TextView) view.findViewById(R.id.status_text);
        // The command stub is captured before the helper runs and is passed to the subclass only
        // at the end, after the status views are filled.
        ViewStub commandViewStub = (ViewStub) view.findViewById(R.id.command_part);
        view.setTag(statusPartViewHolder);

        helper.handleDescriptionStatus(statusPartViewHolder.descriptionStatusViewHolder);
        helper.handleImageStatus(statusPartViewHolder.imageStatusPartViewHolder);

        prepareCommandsPartView(commandViewStub);

        return view;
    }

    /**
     * This class's prepareComponentView never calls this method; returning null only satisfies the
     * abstract parent.
     */
    @Override
    protected View prepareStatePartForComponentView(ViewStub viewStub) {
        // no state part
        return null;
    }



    /**
     * You have to override by adding your own command part
     */
    protected abstract void prepareCommandsPartView(ViewStub commandViewStub);

    /**
     * This holder is separate from the home status holder, and its image part comes from
     * DashboardGroupHelper.
     */
    public static class StatusPartViewHolder {
        public final DashboardGroupHelper.ImageStatusPartViewHolder imageStatusPartViewHolder = new DashboardGroupHelper.ImageStatusPartViewHolder();
        public final DashboardHelper.DescriptionStatusViewHolder descriptionStatusViewHolder = new DashboardHelper.DescriptionStatusViewHolder();

    }

}
