/*
 * Shows notifications grouped under day and week headings and lets the user acknowledge all of
 * them at once. Once the manager is ready, a retryable background task refills the shared
 * notifications list from the notification service, with security notifications only when the
 * filter is set. refreshList then groups the entries by category, orders categories by priority
 * and entries newest first, and posts the flattened model to the adapter on the handler's thread.
 * Every read and write of the notifications list holds its monitor, because loading and the
 * acknowledge-all thread both touch it off the UI thread. A commands button swaps a single button
 * for a command panel, and cancel, acknowledge-all and opening a detail swap it back.
 */
package com.welvera.android.domovea.tablet.ui.common.notifications;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.notifications.Notification;
import com.welvera.android.domovea.tablet.services.notifications.NotificationService;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.BasicAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Notification listing.
 * 
 */
public class NotificationListFragment extends BindedDomoveaFragment {

	private static final String TAG = NotificationListFragment.class
			.getSimpleName();

	/**
	 * Only one of commandsView and buttonView is meant to be visible at a time; every listener in
	 * this class hides one and shows the other.
	 */
	private View commandsView;
	private View buttonView;
	private ListView notificationListView;

	/**
	 * Filled by the background load and read by refreshList and the acknowledge-all thread, always
	 * under its own lock; being final keeps the lock object fixed.
	 */
	private final List<Notification> notifications = new ArrayList<Notification>();
	private NotificationService notificationService;
	private Button cancel;
	private Button closeNotifications;
	private NotificationListAdapter notificationListAdapter;
	/**
	 * Bound to the looper of the thread that constructs the fragment; model and visibility updates
	 * are posted through it.
	 */
	private final Handler handler = new Handler();
	private NotificationDetailHandler notificationDetailHandler;

	/**
	 * The same wrapper is executed on first ready, on restart and on notification events, and it
	 * gets its load tasks from instanciateTask.
	 */
	private RetryableLoadNotificationsAsyncTask loadNotificationsAsyncTask = new RetryableLoadNotificationsAsyncTask();

	/**
	 * When true, the load asks the service for security notifications only; a change applies from
	 * the next load.
	 */
	private boolean securityFilter = false;

	/**
	 * Create an instance without detail handler.
	 * 
	 * @return the new instance.
	 */
	public static NotificationListFragment newInstance() {
		return new NotificationListFragment();
	}

	/**
	 * Create an instance with a detail handler.
	 * 
	 * @param notificationDetailHandler
	 *            the listener on this fragment.
	 * @return the new instance of this.
	 */
	public static NotificationListFragment newInstance(
			NotificationDetailHandler notificationDetailHandler) {
		NotificationListFragment fragment = new NotificationListFragment();
		fragment.setNotificationDetailHandler(notificationDetailHandler);
		return fragment;
	}

	/**
	 * Set the listener on this fragment.
	 * 
	 * @param notificationDetailHandler
	 *            the listener instance.
	 */
	public void setNotificationDetailHandler(
			NotificationDetailHandler notificationDetailHandler) {
		this.notificationDetailHandler = notificationDetailHandler;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.common_notification_listfragment,
				null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The close-all listener is not set here because it needs notificationService, which is
		// only resolved in onManagerReady.
		commandsView = getView().findViewById(R.id.commands_view);
		buttonView = getView().findViewById(R.id.button_view);
		View commandButton = getView().findViewById(R.id.commands_button);
		commandButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonView.setVisibility(View.GONE);
				commandsView.setVisibility(View.VISIBLE);
			}
		});

		cancel = (Button) getView().findViewById(R.id.cancel_button);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				commandsView.setVisibility(View.GONE);
				buttonView.setVisibility(View.VISIBLE);
			}
		});

		closeNotifications = (Button) getView().findViewById(
				R.id.close_all_notifications);

		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected void onManagerReady() {
		// Resolves the service, wires acknowledge-all, installs the adapter as both data source
		// and item click listener, then starts the first load.
		notificationService = manager
				.getBusinessService(NotificationService.class);

		closeNotifications.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder dlgAlert = new AlertDialog.Builder(ctx);
				dlgAlert.setMessage(R.string.label_notifications_acknowledge_all);
				dlgAlert.setNegativeButton(R.string.cancel_key,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// do nothing
							}
						});
				dlgAlert.setPositiveButton(R.string.ok_key,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								commandsView.setVisibility(View.GONE);
								buttonView.setVisibility(View.VISIBLE);
								// Validation runs per notification on a new thread; the snapshot
								// is taken under the lock so a reload clearing the list cannot
								// disturb the loop, and the service calls run without holding the
								// lock.
								new Thread(new Runnable() {
									@Override
									public void run() {
										List<Notification> notificationsCopy;
										synchronized (notifications) {
											notificationsCopy = new ArrayList<Notification>(
													notifications);
										}
										for (Notification notif : notificationsCopy) {
											notificationService
													.setValidated(notif);
										}
									}
								}).start();
							}
						});
				// Not cancelable, so the dialog closes only through OK or Cancel.
				dlgAlert.setCancelable(false);
				dlgAlert.create().show();
			}
		});

		notificationListView = (ListView) getView().findViewById(
				R.id.notificationListView);
		notificationListAdapter = new NotificationListAdapter(ctx);
		notificationListView.setAdapter(notificationListAdapter);
		notificationListView.setOnItemClickListener(notificationListAdapter);

		loadNotificationsAsyncTask.execute();
	}

	@Override
	public void onRestartAndManagerReady() {
		loadNotificationsAsyncTask.execute();
	}

	public void onNotificationEvent() {
		// Reloads only while connected, unlike onRestartAndManagerReady, which reloads
		// unconditionally.
		if (isConnected()) {
			loadNotificationsAsyncTask.execute();
		}
	}

	/**
	 * Builds a flat model of CategoryEnum headers, each followed by its NotificationModel rows,
	 * e.g. two items from today and one from last week give [TODAY, n1, n2, LAST_WEEK, n3] when
	 * TODAY has the lower priority value; categories with no entries get no header.
	 */
	private void refreshList() {

		synchronized (notifications) {

			Map<CategoryEnum, List<Notification>> notifMap = new HashMap<CategoryEnum, List<Notification>>();

			for (Notification notif : notifications) {
				CategoryEnum category = getCategory(notif);
				if (!notifMap.containsKey(category)) {
					notifMap.put(category, new ArrayList<Notification>());
				}
				notifMap.get(category).add(notif);

			}

			List<CategoryEnum> categories = new ArrayList<CategoryEnum>(
					notifMap.keySet());
			// Headers are ordered by ascending priority value.
			Collections.sort(categories, new Comparator<CategoryEnum>() {
				@Override
				public int compare(CategoryEnum lhs, CategoryEnum rhs) {
					return Integer.valueOf(lhs.priority).compareTo(
							Integer.valueOf(rhs.priority));
				}
			});
			final List<Object> model = new ArrayList<Object>();
			final List<Notification> orderedNotifList = new ArrayList<Notification>();

			for (CategoryEnum category : categories) {
				model.add(category);
				List<Notification> notifs = notifMap.get(category);
				// Newest first: comparing rhs to lhs reverses the natural Date order.
				Collections.sort(notifs, new Comparator<Notification>() {
					@Override
					public int compare(Notification lhs, Notification rhs) {
						return rhs.date.compareTo(lhs.date);
					}
				});
				for (final Notification not : notifs) {
					NotificationModel mod = new NotificationModel();
					mod.notification = not;
					// Forwards to the detail handler if one is set, then restores the single
					// button 200 ms later whether or not a detail opened.
					mod.goToDetail = new Runnable() {
						@Override
						public void run() {
							if (notificationDetailHandler != null) {
								notificationDetailHandler.gotoDetail(not);
							}
							// post a delayed ui update, in case the detail is
							// not started.
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									commandsView.setVisibility(View.GONE);
									buttonView.setVisibility(View.VISIBLE);
								}
							}, 200);
						}
					};
					model.add(mod);
					orderedNotifList.add(not);
				}
			}

			// model is a new list on each refresh, so a posted update never sees a later rebuild;
			// the empty check reads the shared list when the runnable runs, not when it is posted.
			handler.post(new Runnable() {

				@Override
				public void run() {
					notificationListAdapter.setModel(model);

					buttonView
							.setVisibility(notifications.isEmpty() ? View.GONE
									: View.VISIBLE);
				}
			});
			// The handler gets the notifications in the row order, without headers, called
			// directly and possibly before the posted adapter update has run.
			if (notificationDetailHandler != null) {
				notificationDetailHandler
						.notificationListLoaded(orderedNotifList);
			}
		}
	}

	@Override
	public void onDestroy() {
		// Releases the retryable task before the fragment is destroyed.
		loadNotificationsAsyncTask.clean();
		super.onDestroy();
	}

	private class LoadNotificationsAsyncTask extends
			BasicAsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackgroundManaged(Void... params) throws Throwable {
			// Clearing and refilling inside one lock keeps readers from seeing a half-filled list;
			// the service is fetched from manager on each load.
			synchronized (notifications) {
				notifications.clear();

				if (securityFilter) {
					notifications
							.addAll(manager
									.getBusinessService(NotificationService.class)
									.getSecurityNotifications());
				} else {
					notifications
							.addAll(manager
									.getBusinessService(NotificationService.class)
									.getNotications());
				}
				return null;

			}
		}

		@Override
		protected void doPostExecuteWithResult(Void result) {
			super.doPostExecuteWithResult(result);
			// The empty view is attached only after a load succeeds, so the placeholder is not
			// shown before data has arrived.
			notificationListView.setEmptyView(getView().findViewById(
					R.id.empty_list_view));
			refreshList();
		}

		@Override
		protected void doPostExecuteWithError(Throwable ex) {
			super.doPostExecuteWithError(ex);
			showErrorDialog(ctx);
		}

		@Override
		protected boolean mayInterruptIfRunning() {
			return true;
		}
	}

	private class RetryableLoadNotificationsAsyncTask extends
			RetryableAsyncTask<Void, NotificationListFragment.LoadNotificationsAsyncTask> {
		@Override
		protected LoadNotificationsAsyncTask instanciateTask(Void... params) {
			return new LoadNotificationsAsyncTask();
		}
	}

	/**
	 * Checks run in order and the first match wins: today; a yesterday that was a Sunday
	 * (DAY_OF_WEEK 1) goes to LAST_WEEK; other days of the current week map by DAY_OF_WEEK, 1
	 * Sunday to 7 Saturday; then one, two or three weeks back; otherwise OLD_EVENTS_AGO. Example:
	 * today a Wednesday, a Monday in the same week gives MONDAY.
	 */
	private CategoryEnum getCategory(Notification notif) {

		final Date date = notif.date;
		return isToday(date) ? CategoryEnum.TODAY
				: (isYesterday(date) && 1 == getDay(date)) ? CategoryEnum.LAST_WEEK
						: (isCurrentWeek(date) && 1 == getDay(date)) ? CategoryEnum.SUNDAY
								: (isCurrentWeek(date) && 7 == getDay(date)) ? CategoryEnum.SATURDAY
										: (isCurrentWeek(date) && 6 == getDay(date)) ? CategoryEnum.FRIDAY
												: (isCurrentWeek(date) && 5 == getDay(date)) ? CategoryEnum.THURSDAY
														: (isCurrentWeek(date) && 4 == getDay(date)) ? CategoryEnum.WEDNESDAY
																: (isCurrentWeek(date) && 3 == getDay(date)) ? CategoryEnum.TUESDAY
																		: (isCurrentWeek(date) && 2 == getDay(date)) ? CategoryEnum.MONDAY
																				: isLastWeek(date) ? CategoryEnum.LAST_WEEK
																						: isTwoWeeksAgo(date) ? CategoryEnum.TWO_WEEKS_AGO
																								: isThreeWeeksAgo(date) ? CategoryEnum.THREE_WEEKS_AGO
																										: CategoryEnum.OLD_EVENTS_AGO;
	}

	private boolean isSameDay(Calendar cal1, Calendar cal2) {

		// Era, year and day of year together ignore the time of day, so any two instants on the
		// same calendar day match.
		return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
				&& cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1
					.get(Calendar.DAY_OF_YEAR) == cal2
					.get(Calendar.DAY_OF_YEAR));
	}

	private int getDay(Date date) {

		// Default time zone and locale; DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.DAY_OF_WEEK);
	}

	private boolean isToday(Date date) {
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		final Date today = new Date();
		final Calendar calendarToday = Calendar.getInstance();
		calendarToday.setTime(today);

		return isSameDay(calendar, calendarToday);
	}

	private boolean isYesterday(Date date) {
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		final Date today = new Date();
		final Calendar calendarYesterday = Calendar.getInstance();
		calendarYesterday.setTime(today);
		// Subtracting one DATE rolls across month and year ends, so on the first of January the
		// result lands in the previous year.
		calendarYesterday.add(Calendar.DATE, -1);

		return isSameDay(calendar, calendarYesterday);
	}

	private boolean isCurrentWeek(Date date) {
		return checkWeek(date, 0);
	}

	private boolean isLastWeek(Date date) {

		return checkWeek(date, 1);
	}

	private boolean isTwoWeeksAgo(Date date) {

		return checkWeek(date, 2);
	}

	private boolean isThreeWeeksAgo(Date date) {

		return checkWeek(date, 3);
	}

	/**
	 * Shifts the date forward by step weeks, then requires the same WEEK_OF_YEAR as now and less
	 * than two weeks of distance from now, so a week one that spans the new year still matches.
	 * Example: a date in week 10 with step 1 lands in week 11, which matches only while today is
	 * in week 11. Week boundaries follow the default locale's first day of week.
	 */
	private boolean checkWeek(Date date, int step) {
		final Date today = new Date();

		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.WEEK_OF_YEAR, step);
		final int weekNum = calendar.get(Calendar.WEEK_OF_YEAR);

		final Calendar calendartoday = Calendar.getInstance();
		calendartoday.setTime(today);
		final int todayWeekNum = calendartoday.get(Calendar.WEEK_OF_YEAR);
		// 14L * 24 * 60 * 60 * 1000 is 1,209,600,000 ms; the long literal keeps the product out of
		// int range.
		return (todayWeekNum == weekNum) ? Math.abs(calendartoday.getTimeInMillis()
				- calendar.getTimeInMillis()) < 14L * 24 * 60 * 60 * 1000 : false;
	}

	private boolean isLastMonth(Date date) {

		return checkMonth(date, 1);

	}

	private boolean isTwoMonthesAgo(Date date) {

		return checkMonth(date, 2);
	}

	/**
	 * Shifts the date forward by step months and compares only MONTH, so the year is ignored, e.g.
	 * with step 1 a date 13 months back also matches.
	 */
	private boolean checkMonth(Date date, int step) {
		final Date today = new Date();

		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.MONTH, step);
		final int weekNum = calendar.get(Calendar.MONTH);

		final Calendar calendartoday = Calendar.getInstance();
		calendartoday.setTime(today);
		final int todayWeekNum = calendartoday.get(Calendar.MONTH);
		return todayWeekNum == weekNum;
	}

	public void setSecurityFilter(boolean securityFilter) {
		// Read by the next load; an already loaded list is unchanged.
		this.securityFilter = securityFilter;
	}
}
