/*
 * Builds a dashboard component showing a category image and title from resource ids the subclass
 * supplies, then passes the inner command stub to the subclass to fill.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.abstr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardModel;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;

public abstract class ImageTitleDashboardComponentViewBuilder extends StandardDashboardComponentViewBuilder{

    protected ImageTitleDashboardComponentViewBuilder(DashboardModel args, ViewBuilderArgs componentArgs) {
        super(args, componentArgs);
    }

    @Override
    protected View prepareComponentView(LayoutInflater layoutInflater, ViewStub convertView) {
        convertView.setLayoutResource(R.layout.common_dashboard_viewmodel_impl_imagetexttitle);
        View view = convertView.inflate();

        ImageView categoryimage = (ImageView) view.findViewById(R.id.category_image);
        TextView categoryTitle = (TextView) view.findViewById(R.id.category_title);
        ViewStub commandPart = (ViewStub)view.findViewById(R.id.command_part);

        categoryimage.setImageResource(getCategoryImageId());
        // The title id is resolved through the shared Resources, so getCategoryTitleid must return
        // a text resource id.
        categoryTitle.setText(resources.getText(getCategoryTitleid()));

        // The command_part ViewStub is passed typed as a plain View, so the subclass has to cast
        // it back before inflating it.
        prepareBodypartForComponentView(commandPart);

        return view;
    }

    /**
     * You have to override by adding your own part of bodypart
     */
    protected abstract void prepareBodypartForComponentView(View bodyPart);

    /**
     * This must return a drawable id usable with setImageResource.
     */
    protected abstract int getCategoryImageId();

    protected abstract int getCategoryTitleid();

}
