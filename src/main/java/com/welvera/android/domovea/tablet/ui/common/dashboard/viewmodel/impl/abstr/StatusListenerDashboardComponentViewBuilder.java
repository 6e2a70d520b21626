/*
 * Narrows the base builder so that the component view is just the state part: prepareComponentView
 * forwards the component stub unchanged to the subclass's prepareStatePartForComponentView and
 * returns its result as the component view.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.abstr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardModel;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;

/** see StatusPartViewHolder to look at displayed parts */
public abstract class StatusListenerDashboardComponentViewBuilder extends StandardDashboardComponentViewBuilder{

    protected StatusListenerDashboardComponentViewBuilder(DashboardModel args, ViewBuilderArgs componentArgs) {
        super(args, componentArgs);
    }

    @Override
    protected View prepareComponentView(LayoutInflater layoutInflater, ViewStub convertView) {
        return prepareStatePartForComponentView(convertView);
    }

    /** you have to override by adding your own part of bodypart  */
    protected abstract View prepareStatePartForComponentView(ViewStub convertView);

}
