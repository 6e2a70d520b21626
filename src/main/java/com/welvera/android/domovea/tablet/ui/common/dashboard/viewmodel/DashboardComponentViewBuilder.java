/*
 * Contract for turning one dashboard item into its displayed view: given an inflater and the
 * item's container view, return the prepared component view.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel;

import android.view.LayoutInflater;
import android.view.View;

import com.welvera.android.domovea.tablet.ui.common.dashboard.view.abstr.DashboardItemView;

public interface DashboardComponentViewBuilder {

    /**
     * prepare the specific view of dashboard
     */
    View prepareDashboardComponentView(LayoutInflater layoutInflater, DashboardItemView dashboardItemView);
}
