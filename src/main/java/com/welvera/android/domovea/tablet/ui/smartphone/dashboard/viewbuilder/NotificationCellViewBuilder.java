/*
 * Builds the dashboard cell that shows notifications. The constructor installs a
 * DashboardNotificationHelper as the inherited helper. prepareStatePartForCellView then inflates
 * the state-part stub the first time, or reuses the inflated view, and passes its status image and
 * counter widgets to that helper to fill. The cell declares no expandable part, so its expandable
 * preparer returns null. The state part casts helper back to DashboardNotificationHelper, so the
 * constructor must have set it before any view is prepared.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.dashboard.viewbuilder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.DashboardHelper;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.DashboardNotificationHelper;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardNotificationModel;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;

public class NotificationCellViewBuilder extends DashboardCellViewBuilder<DashboardModel> {
    public NotificationCellViewBuilder(DashboardNotificationModel model, ViewBuilderArgs args) {
        super(model, args);
        // This helper uses the services inherited from the base builder, so it can only be created
        // after super(...). Its concrete type must stay DashboardNotificationHelper, because
        // prepareStatePartForCellView casts to it.
        helper = new DashboardNotificationHelper(model, commandService, statusService, statusListener, imageWorker, resources);
    }

    @Override
    public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.DASHBOARD_NOTIFICATION_VIEWMODEL_TYPE;
    }

    // ----------------------------------------------
    // Specific cell part
    // ----------------------------------------------
    @Override
    protected int getImageRessource() {
        return R.drawable.icons_dashboard_o_dashboardnotif;
    }

    // ----------------------------------------------
    // State part
    // ----------------------------------------------
    public static class StatusPartViewHolder {
        /**
         * The holder is stored as the inflated view's tag. Only the image and notification holders
         * get widgets assigned below.
         */
        public DashboardHelper.DescriptionStatusViewHolder descriptionStatusViewHolder =
                new DashboardHelper.DescriptionStatusViewHolder();
        public DashboardNotificationHelper.ImageStatusPartViewHolder imageStatusPartViewHolder =
                new DashboardNotificationHelper.ImageStatusPartViewHolder();
        public DashboardNotificationHelper.NotificationViewHolder notificationViewHolder =
                new DashboardNotificationHelper.NotificationViewHolder();
    }

    @Override
    protected View prepareStatePartForCellView(View view) {
        StatusPartViewHolder statusPartViewHolder;
        // A ViewStub means this is the first bind. The stub gets its layout and is inflated, and
        // view is replaced by the result. Later binds receive that inflated view and recover the
        // holder from its tag instead of looking up widgets again.
        if (view instanceof ViewStub) {                 // Initialization of the holder
            ((ViewStub) view).setLayoutResource(R.layout.smartphone_dashboard_viewmodel_impl_notification_statepart);
            view = ((ViewStub) view).inflate();

            statusPartViewHolder = new StatusPartViewHolder();
            statusPartViewHolder.imageStatusPartViewHolder.imageStatus = (ImageView) view.findViewById(R.id.status);
            statusPartViewHolder.notificationViewHolder.notificationNumber = (TextView) view.findViewById(R.id.notification_number);
            // Caching the holder on the view means a reused view skips findViewById.
            view.setTag(statusPartViewHolder);
        } else {
            statusPartViewHolder = (StatusPartViewHolder) view.getTag();
        }

        ((DashboardNotificationHelper) helper).handleImageStatus(statusPartViewHolder.imageStatusPartViewHolder);
        ((DashboardNotificationHelper) helper).handleNotificationNumber(statusPartViewHolder.notificationViewHolder);


        // The inflated view is returned, not the stub, so the caller can hand it back on the next
        // bind.
        return view;
    }


    // ----------------------------------------------
    // ExpandablePart
    // ----------------------------------------------
    @Override
    protected boolean hasExpandablePart() {
        // Because this is false, prepareExpandablePartForCellView returns null and no expandable
        // view is built.
        return false;
    }

    @Override
    protected View prepareExpandablePartForCellView(View view) {
        return null;
    }
}
