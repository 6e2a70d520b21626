/*
 * Modal popup that shows notifications in a child list fragment and, when one is picked, slides in
 * a detail fragment plus a bar of back, up and down buttons. Navigation rests on shared state:
 * notificationList, set by notificationListLoaded, and currentNotification, set by gotoDetail and
 * cleared by gotoList; up, down and closeDetail move by the current item's index in the list. The
 * fragment listens to NotificationService from manager readiness until onStop, and each raised or
 * done event makes the list fragment reload. The up, down and close paths need the list to be
 * loaded first.
 */
package com.welvera.android.domovea.tablet.ui.tablet.notifications;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.notifications.Notification;
import com.welvera.android.domovea.tablet.services.notifications.NotificationListener;
import com.welvera.android.domovea.tablet.services.notifications.NotificationService;
import com.welvera.android.domovea.tablet.ui.common.devices.DomoveaTabletActionBarModalPopupFragmentController;
import com.welvera.android.domovea.tablet.ui.common.notifications.NotificationDetailFragment;
import com.welvera.android.domovea.tablet.ui.common.notifications.NotificationDetailHandler;
import com.welvera.android.domovea.tablet.ui.common.notifications.NotificationListFragment;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.DomoveaTabletActionBarModalPopupFragment;

import java.util.List;

public class NotificationsWrapperFragment extends DomoveaTabletActionBarModalPopupFragment<DomoveaTabletActionBarModalPopupFragmentController> implements NotificationDetailHandler, NotificationListener
{
	private Button backButton;
	private ImageButton upButton;
	private ImageButton downButton;
	private NotificationListFragment listFragment;
	private boolean securityFilter;
	private View detailCommandsView;
	private Notification currentNotification;
	private List<Notification> notificationList;



	/**
	 * The flag travels in the arguments bundle, which onCreate reads back and rejects if absent.
	 */
	public static NotificationsWrapperFragment newInstance(boolean securityFilter) {
		final NotificationsWrapperFragment notificationFragment = new NotificationsWrapperFragment();
		final Bundle b = new Bundle();
		b.putBoolean("securityFilter", securityFilter);
		notificationFragment.setArguments(b);
		return notificationFragment;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Bundle b = getArguments();

		if (b == null) throw new IllegalStateException("NotificationsWrapperFragment no arguments found");

		securityFilter = b.getBoolean("securityFilter");

		listFragment = NotificationListFragment.newInstance();
		listFragment.setSecurityFilter(securityFilter);
	}

	@Override
	public View prepareContent(LayoutInflater inflater, ViewStub vstub) {
		vstub.setLayoutResource(R.layout.tablet_notifications_notificationswrapperfragment);
		final View view = vstub.inflate();
		// From here on the list fragment in use is this one, with this fragment set as its detail
		// handler and added under listFrameLayout.
		listFragment = NotificationListFragment.newInstance();
		listFragment.setSecurityFilter(securityFilter);
		listFragment.setNotificationDetailHandler(this);
		getChildFragmentManager().beginTransaction().add(R.id.listFrameLayout, listFragment, "dashboardNotificationsListDetail").show(listFragment).commit();

		detailCommandsView = view.findViewById(R.id.detail_commands);

		backButton = (Button)view.findViewById(R.id.back_button);
		upButton = (ImageButton)view.findViewById(R.id.up_button);
		downButton = (ImageButton)view.findViewById(R.id.down_button);

		// Each listener is attached only if the inflated layout provides that button.
		if (backButton!=null) {
			backButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					gotoList();
				}
			});
		}
		if (upButton!=null) {
			upButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onUpPressed();
				}
			});
		}
		if (downButton!=null) {
			downButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onDownPressed();
				}
			});
		}
		return view;
	}
	




	@Override
	protected void onManagerReady() {
		NotificationService ns = manager.getBusinessService(NotificationService.class);
		ns.addNotificationListener(this);
	}

	@Override
	public void onRestartAndManagerReady() {
		manager.getBusinessService(NotificationService.class).addNotificationListener(this);
		// onStop removes the listener, so events raised while stopped go unseen; the list is
		// reloaded to catch up.
		listFragment.onNotificationEvent();
	}

	@Override
	public void onStop() {
		// Removal is done only once the manager is ready, since manager is used to reach the
		// service.
		if (isManagerReady()) manager.getBusinessService(NotificationService.class).removeNotificationListener(this);
		super.onStop();
	}

	/**
	 * Up is disabled on the first item, Down on the last, both on a single-item list. Nothing
	 * changes until both the list and the current notification are known.
	 */
	private void refreshButtonsEnabled() {
		final boolean listReady = notificationList!=null;
		final boolean notifReady = currentNotification!=null;

		if (listReady & notifReady) {
			if (notificationList.indexOf(currentNotification) == 0 && notificationList.indexOf(currentNotification) == notificationList.size()-1) {
				upButton.setEnabled(false);
				downButton.setEnabled(false);
			}
			else if (notificationList.indexOf(currentNotification) == 0) {
				upButton.setEnabled(false);
				downButton.setEnabled(true);
			}
			else if (notificationList.indexOf(currentNotification) == notificationList.size()-1) {
				upButton.setEnabled(true);
				downButton.setEnabled(false);
			}
			else {
				upButton.setEnabled(true);
				downButton.setEnabled(true);
			}
		}
	}
	@Override
	public void gotoDetail(final Notification notif)
	{
		gotoDetail(notif, false);
	}

	/**
	 * noSlide is true when stepping with up, down or close, so the detail swaps in place; a pick
	 * from the list slides it in from the right.
	 */
	private void gotoDetail(final Notification notif, final boolean noSlide) {
		// Set before posting, so a following up or down press already uses the new index.
		currentNotification = notif;
		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				refreshButtonsEnabled();
				final NotificationDetailFragment detailFragment = NotificationDetailFragment.newInstance(notif, true);
				detailFragment.setNotificationDetailHandler(NotificationsWrapperFragment.this);

				FragmentTransaction trans = getChildFragmentManager().beginTransaction();
				if (!noSlide) trans.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
				trans.hide(listFragment);

				// Each call replaces the detail slot and pushes a back-stack entry.
				trans.replace(R.id.detailFrameLayout, detailFragment, "detailFragment");
				trans.addToBackStack(null);
				trans.commit();
				if (!noSlide) {
					Animation slidein = AnimationUtils.loadAnimation(ctx,R.anim.slide_in_right);
					detailCommandsView.setAnimation(slidein);
					slidein.start();
				}
				detailCommandsView.setVisibility(View.VISIBLE);
			}
		});
	}

	private void gotoList() {
		currentNotification = null;
		Fragment detailFragment = getChildFragmentManager().findFragmentByTag("detailFragment");
		FragmentTransaction trans = getChildFragmentManager().beginTransaction();
		trans.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
		if (detailFragment !=null) trans.remove(detailFragment);
		trans.show(listFragment);

		trans.addToBackStack(null);
		trans.commit();


		// The command bar is hidden only when the slide-out animation ends, so it stays visible
		// while it slides away.
		Animation slideout = AnimationUtils.loadAnimation(ctx,R.anim.slide_out_right);
		detailCommandsView.setAnimation(slideout);
		slideout.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				detailCommandsView.setVisibility(View.INVISIBLE);
			}
		});
		slideout.start();
	}
	
	private void onUpPressed() {
		int index = notificationList.indexOf(currentNotification);
		// At index 0 there is nothing above, so the press does nothing.
		if (index > 0) {
			gotoDetail(notificationList.get(index-1), true);
		}

	}
	
	private void onDownPressed() {
		int index = notificationList.indexOf(currentNotification);
		// If the current item is not in the list, indexOf gives -1 and this moves to item 0.
		if (index < notificationList.size() - 1) {
			gotoDetail(notificationList.get(index+1), true);
		}

	}

	@Override
	public void notificationListLoaded(final List<Notification> loadedList)
	{
		notificationList = loadedList;
		// An empty list leaves nothing to show, so the popup closes.
		if (notificationList.isEmpty()) {
			dismiss();
		}
	}

	@Override
	public void closeDetail()
	{
		// Shows a neighbour after closing: the previous item, or the second one when the current
		// is first; e.g. with 3 items and the current at index 2, index 1 is shown. With one item
		// or none the popup closes.
		if (notificationList.size() > 1 ) {
			int index = notificationList.indexOf(currentNotification);
			if (index == 0) {
				gotoDetail(notificationList.get(1), true);
			}
			else {
				gotoDetail(notificationList.get(index-1), true);
			}
		}
		else {
			dismiss();
		}
	}
	
	@Override
	public void fireNotificationRaised(List<Notification> notifications)
	{
		refreshListFragment();
	}

	@Override
	public void fireSecurityNotificationRaised(List<Notification> securityNotifications)
	{
		refreshListFragment();
	}

	@Override
	public void fireNotificationDone(String notificationId)
	{
		refreshListFragment();
		// The detail is closed only when the finished notification is the one on screen.
		if (currentNotification != null && currentNotification.notificationId.equals(notificationId)) {
			closeDetail();
		}
	}
	
	private void refreshListFragment() {
		listFragment.onNotificationEvent();
	}
	

}
