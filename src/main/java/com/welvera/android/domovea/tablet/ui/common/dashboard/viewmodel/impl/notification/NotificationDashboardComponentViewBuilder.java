/*
 * Builds the notifications tile of the dashboard: the parent builder supplies a fixed image and
 * title, and this class adds a body showing how many notifications are pending and how many of
 * them are security ones. When the parent hands over the body ViewStub, the stub is inflated once
 * and its two text views are kept in a holder. The counts are then drawn from the model given at
 * construction. refreshNotificationCount can later redraw the same two views from another model by
 * splitting its list into security and other notifications and setting each text and its
 * visibility on its own.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.notification;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.notifications.Notification;
import com.welvera.android.domovea.tablet.services.notifications.NotificationTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardNotificationsModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.abstr.ImageTitleDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;

/**
 * Notification specific dashboard component
 */
public
class NotificationDashboardComponentViewBuilder extends
ImageTitleDashboardComponentViewBuilder {
	/**
	 * Used only for the first draw when the body is inflated; later refreshes take their model as
	 * an argument.
	 */
	private DashboardNotificationsModel notificationsModel;

    protected static
    class StatusPartNotificationViewHolder {
		public TextView notificationCountText;
		public TextView notificationSecurityCountText;
    }

	/**
	 * Stays null until prepareBodypartForComponentView inflates a ViewStub, and every refresh
	 * dereferences it, so refreshNotificationCount must not run before that.
	 */
	private StatusPartNotificationViewHolder statusPartNotificationViewHolder;

	public
	NotificationDashboardComponentViewBuilder(final DashboardNotificationsModel model, final ViewBuilderArgs args) {
		super(model, args);
		this.notificationsModel=model;
	}

	@Override
	protected
	int getCategoryImageId() {
		return R.drawable.buttons_dash_notification;
	}

	@Override
	protected
	int getCategoryTitleid() {
		return R.string.notifications_several_title;
	}

	@Override
	protected
	void prepareBodypartForComponentView(final View view) {
		// lets prepare  embedded notification view
		if(view instanceof ViewStub){
			((ViewStub)view).setLayoutResource(R.layout.common_dashboard_viewmodel_impl_notification_viewmodel);
			// A ViewStub can be inflated only once, and a view that is not a ViewStub gets no body
			// and leaves the holder unset.
			final View inflatedView=((ViewStub)view).inflate();
			final TextView notificationGeneralText=(TextView)inflatedView.findViewById(R.id.notification_count_text);
			final TextView notificationSecurityText=(TextView)inflatedView.findViewById(R.id.notification_security_text);

			final StatusPartNotificationViewHolder statusPartNotificationViewHolder=new StatusPartNotificationViewHolder();
			statusPartNotificationViewHolder.notificationCountText=notificationGeneralText;
			statusPartNotificationViewHolder.notificationSecurityCountText=notificationSecurityText;

			// Stored on the instance so that the refresh just below and any later refresh update
			// these same two views.
			this.statusPartNotificationViewHolder=statusPartNotificationViewHolder;

			// lets update data
			refreshNotificationCount(notificationsModel);
		}
	}

	/**
	 * Each text is shown or hidden independently, so a model with no notifications hides both
	 * lines.
	 */
	public
	void refreshNotificationCount(DashboardNotificationsModel dashboardNotificationsModel) {
		// let's compute how much notification by category
		final NotificationCountByType notificationCountByType=prepareNotificationCountByCategory(dashboardNotificationsModel);
		handleNotificationCount(statusPartNotificationViewHolder, notificationCountByType);
		handleNotificationSecurityCount(statusPartNotificationViewHolder, notificationCountByType);

	}
	private
	void handleNotificationCount(final StatusPartNotificationViewHolder statusPartNotificationViewHolder, final NotificationCountByType notificationCountByType) {
		// The general line appears only when at least one non-security notification exists, yet
		// the number it prints is the total including security ones. For example, 3 classic and 2
		// security print "5 " plus the several-pending string, while 0 classic and 2 security hide
		// the line.
		if(notificationCountByType.classicNotificationsCount>0){
			// display classic notification status
			if(notificationCountByType.totalCountNotification()==1){
				// The singular wording applies only when the total is exactly 1, which inside this
				// branch means one classic and no security notification.
				statusPartNotificationViewHolder.notificationCountText.setText(notificationCountByType.totalCountNotification()+" "+resources.getString(R.string.notification_widget_one_pending));
			}
			else{
				statusPartNotificationViewHolder.notificationCountText.setText(notificationCountByType.totalCountNotification()+" "+resources.getString(R.string.notification_widget_more_pending));
			}

			statusPartNotificationViewHolder.notificationCountText.setVisibility(View.VISIBLE);
		}
		else{
			// INVISIBLE rather than GONE keeps the line's space in the layout.
			statusPartNotificationViewHolder.notificationCountText.setVisibility(View.INVISIBLE);
		}
	}
	private
	void handleNotificationSecurityCount(final StatusPartNotificationViewHolder statusPartNotificationViewHolder, final NotificationCountByType notificationCountByType) {
		// The security count is passed as a format argument to one of two pairs of string
		// resources. The first pair is used when classic notifications are also present, the
		// second when security notifications are the only ones, and within each pair the singular
		// string is chosen for exactly one.
		if(notificationCountByType.securityNotificationsCount>0){
			// display security notification status
			if(notificationCountByType.classicNotificationsCount>0){
				if(notificationCountByType.securityNotificationsCount==1){
					statusPartNotificationViewHolder.notificationSecurityCountText.setText(resources.getString(R.string.notifications_one_of_security, notificationCountByType.securityNotificationsCount));
				}
				else{
					statusPartNotificationViewHolder.notificationSecurityCountText.setText(resources.getString(R.string.notifications_number_of_security, notificationCountByType.securityNotificationsCount));
				}
			}
			else{
				if(notificationCountByType.securityNotificationsCount==1){
					statusPartNotificationViewHolder.notificationSecurityCountText.setText(resources.getString(R.string.notifications_one_of_security_iphone, notificationCountByType.securityNotificationsCount));
				}
				else{
					statusPartNotificationViewHolder.notificationSecurityCountText.setText(resources.getString(R.string.notifications_number_of_security_iphone, notificationCountByType.securityNotificationsCount));
				}
			}

			statusPartNotificationViewHolder.notificationSecurityCountText.setVisibility(View.VISIBLE);
		}
		else{
			statusPartNotificationViewHolder.notificationSecurityCountText.setVisibility(View.INVISIBLE);
		}
	}

	private
	NotificationCountByType prepareNotificationCountByCategory(final DashboardNotificationsModel dashboardNotificationsModel) {
		// Both counts start at zero, so an empty notification list yields 0 and 0 and hides both
		// lines.
		final NotificationCountByType result=new NotificationCountByType();
		// first let's get security notification count
		int currentSecurityNotificationNb=0;
		// Only the SECURITY_NOTIFICATION type is counted here, and the model's notification list
		// must be non-null.
		for (final Notification notif : dashboardNotificationsModel.notifications) {
			// is Security Notification ?
			if(notif.notificationType== NotificationTypeEnum.SECURITY_NOTIFICATION){
				currentSecurityNotificationNb++;
			}
		}

		result.securityNotificationsCount=currentSecurityNotificationNb;
		// Every other type counts as classic by subtraction: 7 notifications with 2 security give
		// 5 classic.
		result.classicNotificationsCount=dashboardNotificationsModel.notifications.size()-currentSecurityNotificationNb;

		return result;
	}

	protected static
	class NotificationCountByType {
		public int classicNotificationsCount=0;
		public int securityNotificationsCount=0;

		public int totalCountNotification() {
			return classicNotificationsCount+securityNotificationsCount;
		}
	}
}
