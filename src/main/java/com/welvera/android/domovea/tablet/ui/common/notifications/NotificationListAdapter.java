/*
 * Adapts a mixed list of notification rows and category headers for a list view and handles taps
 * on it. setModel copies the given items into the adapter's own list and refreshes the view.
 * getView reuses cells through a CellHolder kept in each view's tag, and prepareCellView fills
 * that holder. Each item is either a NotificationModel, shown with title, message, date, severity
 * icon and arrow, or a CategoryEnum, shown as a header label only. Tapping a notification row runs
 * its goToDetail runnable on a new thread.
 */
package com.welvera.android.domovea.tablet.ui.common.notifications;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.notifications.NotificationSeverityEnum;
import com.welvera.android.domovea.tablet.services.notifications.NotificationTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NotificationListAdapter extends DomoveaAdapter implements ListAdapter, AdapterView.OnItemClickListener {

	/**
	 * Holds only NotificationModel and CategoryEnum items; any other type fails the cast in
	 * prepareCellView.
	 */
	protected final List<Object> notifications = new ArrayList<Object>();

	public NotificationListAdapter(Context ctx) {
		super(ctx);
	}

	/**
	 * Copies the items, so later changes to the caller's list do not reach the adapter until
	 * setModel is called again.
	 */
	public void setModel(List<Object> model) {
		this.notifications.clear();
		this.notifications.addAll(model);
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change whenever the model is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CellHolder cellHolder;
		// A recycled view keeps its CellHolder in the tag, so the view lookups run only when a
		// cell is first inflated.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.smartphone_notification_cell, null);
			cellHolder = new CellHolder();
			cellHolder.categoryName = (TextView) convertView.findViewById(R.id.category_name);
			cellHolder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
			cellHolder.notificationTitle = (TextView) convertView.findViewById(R.id.notification_title);
			cellHolder.notificationMessage = (TextView) convertView.findViewById(R.id.notification_message);
			cellHolder.notificationDate = (TextView) convertView.findViewById(R.id.notification_date);
			cellHolder.notificationSeverityImage = (ImageView) convertView.findViewById(R.id.notification_severity_image);
			cellHolder.arrowImage = (ImageView) convertView.findViewById(R.id.arrow_image);

			convertView.setTag(cellHolder);
		} else {
			cellHolder = (CellHolder) convertView.getTag();
		}

		prepareCellView(cellHolder, position);

		return convertView;
	}

	protected void prepareCellView(CellHolder cellHolder, int position) {

		Object model = notifications.get(position);

		if (model instanceof NotificationModel) {
			NotificationModel notificationModel = (NotificationModel) model;
			// Every visibility is set on each bind because a recycled cell may last have shown the
			// other kind of row.
			cellHolder.categoryName.setVisibility(View.GONE);
			cellHolder.layout.setVisibility(View.VISIBLE);
			cellHolder.notificationSeverityImage.setVisibility(View.VISIBLE);
			cellHolder.arrowImage.setVisibility(View.VISIBLE);

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy - HH:mm:ss");
			cellHolder.notificationDate.setText(sdf.format(notificationModel.notification.date));

			if (notificationModel.notification.notificationType == NotificationTypeEnum.DOORPHONE_NOTIFICATION) {
				cellHolder.notificationTitle.setText(R.string.label_doorphone_somebody_rang_key);
				cellHolder.notificationMessage.setText(notificationModel.notification.message);
			} else if (notificationModel.notification.notificationType == NotificationTypeEnum.SECURITY_NOTIFICATION) {
				cellHolder.notificationTitle.setText(R.string.security_key);
				cellHolder.notificationMessage.setText(ctx.getString(notificationModel.notification.getSecurityMessageLabelId()));
			} else {

				cellHolder.notificationTitle.setText(notificationModel.notification.title);
				cellHolder.notificationMessage.setText(notificationModel.notification.message);
			}

			// Non-security rows use a severity icon, hidden when the severity is null or unmapped;
			// security rows always use the notification's own list drawable.
			if (notificationModel.notification.notificationType != NotificationTypeEnum.SECURITY_NOTIFICATION) {
				if (getSeverityImageId(notificationModel.notification.notificationSeverity) == null) {
					cellHolder.notificationSeverityImage.setVisibility(View.GONE);
				} else {

					cellHolder.notificationSeverityImage.setImageResource(getSeverityImageId(notificationModel.notification.notificationSeverity));
					cellHolder.notificationSeverityImage.setVisibility(View.VISIBLE);
				}
			} else {
				cellHolder.notificationSeverityImage.setImageResource(notificationModel.notification.getDrawableResourceIdForList());
			}

		} else {

			// Anything that is not a NotificationModel is treated as a category header.
			CategoryEnum categoryModel = (CategoryEnum) model;
			cellHolder.categoryName.setVisibility(View.VISIBLE);
			cellHolder.layout.setVisibility(View.GONE);
			cellHolder.notificationSeverityImage.setVisibility(View.GONE);
			cellHolder.arrowImage.setVisibility(View.GONE);
			
			
			cellHolder.categoryName.setText(categoryModel.labelId);
		}

		

	}

	/**
	 * Maps RING, ALERT and WARNING to their icons; a null or any other severity gives null.
	 */
	private Integer getSeverityImageId(NotificationSeverityEnum notificationSeverity) {
		Integer imageId = null;
		if (notificationSeverity != null) {

			switch (notificationSeverity) {

				case RING:
					imageId = R.drawable.stateindication_state_notif_bell;
					break;
				case ALERT:
					imageId = R.drawable.stateindication_state_notif_alarm;
					break;
				case WARNING:
					imageId = R.drawable.stateindication_state_notif_alert;
					break;
				default:
					// nothing
			}
		}
		return imageId;
	}

	@Override
	public int getCount() {
		return notifications.size();
	}

	@Override
	public Object getItem(int position) {
		return notifications.get(position);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		
		Object model = notifications.get(position);

		if (model instanceof NotificationModel) {
			NotificationModel notificationModel = (NotificationModel) model;
			// goToDetail runs on a fresh thread instead of in the click callback; category headers
			// ignore taps.
			new Thread(notificationModel.goToDetail).start();
		}
	}

	/**
	 * Holds the views looked up once per inflated cell and reused across binds.
	 */
	public static class CellHolder {

		public TextView categoryName;
		public LinearLayout layout;
		public TextView notificationTitle;
		public TextView notificationMessage;
		public TextView notificationDate;
		public ImageView notificationSeverityImage;
		public ImageView arrowImage;

	}

}
