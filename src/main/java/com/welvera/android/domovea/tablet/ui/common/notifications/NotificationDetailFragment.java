/*
 * Shows one notification in detail: its title, message and timestamp, an optional camera image,
 * and one or two action buttons whose labels and actions depend on the notification type. The
 * notification arrives through the argument bundle built by newInstance and is read back in
 * onManagerReady. onManagerReady writes into the views that onViewCreated looks up, so it relies
 * on onViewCreated having run first. When the notification names a known camera, the image comes
 * either from a live screenshot or from an archive fetched by a retryable background task. The
 * fetched archive is kept in a field, so the doorphone see button can open it without a second
 * request. Closing goes through an optional NotificationDetailHandler and falls back to the
 * activity's back action.
 */
package com.welvera.android.domovea.tablet.ui.common.notifications;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Archive;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.notifications.Notification;
import com.welvera.android.domovea.tablet.services.notifications.NotificationButtonEnum;
import com.welvera.android.domovea.tablet.services.notifications.NotificationService;
import com.welvera.android.domovea.tablet.services.notifications.NotificationTypeEnum;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.ImageWorkerDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.ArchivesWorkerImpl;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.CameraWorkerImpl;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.BasicAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.ShowLoadingAsyncTask;
import com.welvera.android.domovea.tablet.ui.tablet.cameras.CameraArchivesDetailActivity;
import com.welvera.android.domovea.tablet.utils.list.ListHelper;

import java.text.SimpleDateFormat;
import java.util.Collections;

public class NotificationDetailFragment extends ImageWorkerDomoveaFragment {

	private static final String TAG = NotificationDetailFragment.class.getSimpleName();

	/**
	 * Chooses which archive viewer activity goToArchive starts; it is read from the arguments and
	 * is false when absent.
	 */
	private boolean isTablet;
	private Notification notification;
	/**
	 * Set only when the notification's camera URN resolves; the archive tasks and goToArchive read
	 * it.
	 */
	private Camera camera;
	/**
	 * Archive found for this notification; it stays null until a task finds one, and is then
	 * reused by the load task and the see button.
	 */
	private Archive archive;

	/**
	 * Optional owner that closes the detail; when it is null, goBack falls back to the activity's
	 * back press.
	 */
	private NotificationDetailHandler notificationDetailHandler;

	private TextView notificationTitle;
	private TextView notificationMessage;
	private TextView notificationDate;
	private ImageView archiveImageView;
	private ImageView archiveStateImageView;
	private Button firstButton;
	private Button secondButton;
	/**
	 * Created with the fragment on the constructing thread's looper; it defers the camera
	 * animation start and the back press.
	 */
	private final Handler handler = new Handler();
	/**
	 * Both wrappers are made once per fragment and cleaned in onDestroy.
	 */
	private RetryableLoadArchiveImageAsyncTask loadArchiveImageAsyncTask = new RetryableLoadArchiveImageAsyncTask();
	private RetryableSeeArchiveAsyncTask seeArchiveAsyncTask = new RetryableSeeArchiveAsyncTask();
	/**
	 * Given to the image workers as the after-load callback, so the animated placeholder is hidden
	 * once the image is shown.
	 */
	private Runnable afterLoadingRunnable = new Runnable() {

		@Override
		public void run() {
			archiveStateImageView.setVisibility(View.GONE);
		}
	};


	/**
	 * Puts the notification in the arguments bundle so it survives fragment re-creation; the
	 * direct field assignment is replaced from the bundle in onManagerReady.
	 */
	public static NotificationDetailFragment newInstance(Notification notification, boolean isTablet) {
		NotificationDetailFragment detailFragment = new NotificationDetailFragment();

		detailFragment.notification = notification;
		
		// Supply options input as an argument.
		Bundle args = new Bundle();
		args.putParcelable("Notification", notification);
		args.putBoolean("IsTablet", isTablet);
		detailFragment.setArguments(args);

		return detailFragment;

	}

	public void setNotificationDetailHandler(NotificationDetailHandler notificationDetailHandler) {
		this.notificationDetailHandler = notificationDetailHandler;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.common_notification_detailfragment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		notificationTitle = (TextView) view.findViewById(R.id.notification_title);
		notificationMessage = (TextView) view.findViewById(R.id.notification_message);
		// Scrolling movement lets a long message scroll inside its own text view.
		notificationMessage.setMovementMethod(new ScrollingMovementMethod());
		notificationDate = (TextView) view.findViewById(R.id.notification_date);
		archiveStateImageView = (ImageView) view.findViewById(R.id.archive_state);
		archiveImageView = (ImageView) view.findViewById(R.id.archive);
		firstButton = (Button) view.findViewById(R.id.first_button);
		secondButton = (Button) view.findViewById(R.id.second_button);
	}

	@Override
	protected void onManagerReady() {

		// Both services are fetched once here and captured by the button listeners below.
		final NotificationService notificationService = manager.getBusinessService(NotificationService.class);
		final ItemsService itemsService = manager.getBusinessService(ItemsService.class);

		
		Bundle args = getArguments();
		// Without a Notification argument there is nothing to render, so this fails fast instead
		// of carrying on with a null notification.
		if (args == null || !args.containsKey("Notification")) {
			
			throw new IllegalStateException("NotificationDetailFragment need an Intent with a Notification");
		}
		
		// A missing IsTablet defaults to false, which selects the smartphone archive viewer.
		isTablet = args.getBoolean("IsTablet",false) ;
		final Notification notification = args.getParcelable("Notification");
		this.notification = notification;

		// Doorphone and security notifications get fixed titles; security messages come from a
		// label resource on the notification rather than from its message text.
		if (notification.notificationType == NotificationTypeEnum.DOORPHONE_NOTIFICATION) {
			notificationTitle.setText(R.string.label_doorphone_somebody_rang_key);
			notificationMessage.setText(notification.message);
		} else if (notification.notificationType == NotificationTypeEnum.SECURITY_NOTIFICATION) {
			notificationTitle.setText(R.string.security_key);
			notificationMessage.setText(getString(notification.getSecurityMessageLabelId()));
		} else {
			notificationTitle.setText(notification.title);
			notificationMessage.setText(notification.message);
		}
		// Formats as two-digit day, month and year, a dash, then 24-hour time with seconds.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy - HH:mm:ss");
		notificationDate.setText(sdf.format(notification.date));

		// A null or empty camera URN skips the image area entirely; an unknown URN only logs a
		// warning and leaves camera null.
		if (notification.cameraUrn != null && notification.cameraUrn.length() != 0) {
			camera = itemsService.getCameraByUrn(notification.cameraUrn);
			if (camera != null) {
				archiveImageView.setVisibility(View.VISIBLE);
				archiveStateImageView.setVisibility(View.VISIBLE);
				// Shows an animated camera placeholder on a grey background until
				// afterLoadingRunnable hides it.
				archiveStateImageView.setBackgroundResource(R.color.darkerGreyBackground);
				archiveStateImageView.setImageResource(R.drawable.animation_camera);
				final AnimationDrawable animation = (AnimationDrawable) archiveStateImageView.getDrawable();
				// The start is posted so it runs after this setup returns, not while the view is
				// still being filled.
				handler.post(new Runnable() {

					@Override
					public void run() {
						animation.start();
					}
				});
				// Without a usable notification id there is no archive to look up, so a live
				// camera screenshot at the notification dimensions is shown. Otherwise the archive
				// task tries the matching archive first.
				if (notification.notificationId == null || "".equals(notification.notificationId.trim())) {
					cameraWorker.loadScreenshot(new CameraWorkerImpl.CameraAndTarget(camera, getResources().getDimensionPixelSize(R.dimen.camera_notification_screenshoot_width),
							getResources().getDimensionPixelSize(R.dimen.camera_notification_screenshoot_height)), archiveImageView, afterLoadingRunnable);

				} else {

					loadArchiveImageAsyncTask.execute();

				}
			} else {
				Log.w(TAG, "No camera found with the id :" + notification.cameraUrn);
			}
		}

		// Sets up the buttons for each type; any type not listed hides both buttons.
		switch (notification.notificationType) {

			case DOORPHONE_NOTIFICATION:
				firstButton.setText(R.string.doorphone_see_key);
				firstButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Reuses the archive already fetched by the image task; only when none is
						// cached is it fetched behind a loading dialog.
						if (archive == null) {
							seeArchiveAsyncTask.execute();
						} else {
							goToArchive();
						}

					}

				});
				secondButton.setText(R.string.ok_key);
				secondButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {

					@Override
					public void run() {
						// Marks the notification validated before leaving the screen.
						notificationService.setValidated(notification);
						goBack();
					}
				}));
				firstButton.setVisibility(View.VISIBLE);
				secondButton.setVisibility(View.VISIBLE);
				break;
			case BASIC_NOTIFICATION:
				secondButton.setVisibility(View.GONE);
				firstButton.setText(R.string.ok_key);
				firstButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {

					@Override
					public void run() {
						notificationService.setValidated(notification);
						goBack();
					}
				}));
				firstButton.setVisibility(View.VISIBLE);
				break;
			case EXTENDED_NOTIFICATION:

				firstButton.setVisibility(View.GONE);
				secondButton.setVisibility(View.GONE);

				// Only one or two buttons are supported; any other count, zero included, throws.
				// With two, index 1 goes on the first button and index 0 on the second, so buttons
				// [A, B] show B first and A second. With one, only the second button appears.
				switch (notification.notificationButtons.size()) {
					case 1:
						// nothing
						break;
					case 2: {
						prepareButton(firstButton, notification, notification.notificationButtons.get(1), notificationService);
						break;
					}
					default:
						throw new IllegalStateException("unhandled notificationButtons size : " + notification.notificationButtons.size());
				}
				prepareButton(secondButton, notification, notification.notificationButtons.get(0), notificationService);
				break;
			case SECURITY_NOTIFICATION:
				secondButton.setVisibility(View.GONE);
				firstButton.setText(R.string.ok_key);
				firstButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {

					@Override
					public void run() {
						notificationService.setValidated(notification);
						goBack();
					}
				}));
				firstButton.setVisibility(View.VISIBLE);
				break;

			default:
				firstButton.setVisibility(View.GONE);
				secondButton.setVisibility(View.GONE);

		}

	}

	/**
	 * Makes the button visible, labels it from the enum, and on click sends that choice as the
	 * notification's response.
	 */
	private void prepareButton(Button button, final Notification notification, final NotificationButtonEnum buttonEnum, final NotificationService service) {
		button.setVisibility(View.VISIBLE);
		button.setText(buttonEnum.buttonLabelId);
		button.setOnClickListener(new BackgroundOnClickListener(new Runnable() {

			@Override
			public void run() {
				try {
					service.sendResponse(notification, buttonEnum);
					goBack();
				} catch (NotConnectedException e) {
					// Without a connection the response is not sent and the screen stays open, so
					// the user can press again.
					Log.w(TAG, "NotConnected exception ignored", e);
				}

			}
		}));
	}

	/**
	 * Prefers the handler's closeDetail; otherwise it posts the activity's back press to the
	 * fragment's handler.
	 */
	private void goBack() {
		if (notificationDetailHandler != null) {
			notificationDetailHandler.closeDetail();

		} else {
			handler.post(new Runnable() {

				@Override
				public void run() {
					getActivity().onBackPressed();
				}
			});

		}
	}

	@Override
	public void onDestroy() {
		// Both task wrappers are cleaned before the superclass teardown, because their
		// post-execute steps write into this fragment's views.
		loadArchiveImageAsyncTask.clean();
		seeArchiveAsyncTask.clean();
		super.onDestroy();
	}

	private void goToArchive() {
		// The tablet and smartphone viewers get the same extras: the camera, a one-element list
		// holding the cached archive, and a position of 1.
		if (isTablet) {
			Intent intent = new Intent();
			intent.setClass(ctx, CameraArchivesDetailActivity.class);
			intent.putExtra("Camera", camera);
			intent.putExtra("ArchiveList", ListHelper.toArrayList(Collections.singletonList(archive)));

			intent.putExtra("Position", 1);
			startActivity(intent);
		} else {

			Intent intent = new Intent();
			intent.setClass(ctx, com.welvera.android.domovea.tablet.ui.smartphone.cameras.CameraArchivesDetailActivity.class);
			intent.putExtra("Camera", camera);
			intent.putExtra("ArchiveList", ListHelper.toArrayList(Collections.singletonList(archive)));

			intent.putExtra("Position", 1);
			startActivity(intent);
		}
	}

	/**
	 * Resolves the archive for this notification's camera and id, reusing a cached one, then loads
	 * its image; a null result falls back to the live screenshot.
	 */
	private class LoadArchiveImageAsyncTask extends BasicAsyncTask<Void, Void, Archive> {

		@Override
		protected Archive doInBackgroundManaged(Void... notUsed) throws Throwable {
			Archive result;
			if (archive == null) {
				ResourceService resourceService = manager.getBusinessService(ResourceService.class);
				result = resourceService.getArchiveByNotification(BaseIdentifier.parse(camera), notification.notificationId);
			} else {
				result = archive;
			}
			return result;
		}

		@Override
		protected void doPostExecuteWithResult(Archive result) {
			super.doPostExecuteWithResult(result);
			// A found archive enables the see button and is cached for goToArchive; a null result
			// disables the button because there is nothing to open.
			if (result != null) {
				firstButton.setEnabled(true);
				archive = result;
				archivesWorker.loadArchive(new ArchivesWorkerImpl.ArchiveAndTarget(result, getResources().getDimensionPixelSize(R.dimen.camera_notification_screenshoot_width),
						getResources().getDimensionPixelSize(R.dimen.camera_notification_screenshoot_height)), archiveImageView, afterLoadingRunnable);
			} else {
				firstButton.setEnabled(false);
				cameraWorker.loadScreenshot(new CameraWorkerImpl.CameraAndTarget(camera, getResources().getDimensionPixelSize(R.dimen.camera_notification_screenshoot_width),
						getResources().getDimensionPixelSize(R.dimen.camera_notification_screenshoot_height)), archiveImageView, afterLoadingRunnable);
			}
		};

		@Override
		protected void doPostExecuteWithError(Throwable ex) {
			super.doPostExecuteWithError(ex);
			// On failure the placeholder switches to the loading-archives state image;
			// afterLoadingRunnable is not run here, so the overlay stays visible.
			archiveStateImageView.setImageResource(R.drawable.stateindication_state_loadingarchives);
		};

		@Override
		protected boolean mayInterruptIfRunning() {
			return true;
		}
	}

	/**
	 * Supplies a new LoadArchiveImageAsyncTask each time the retry wrapper asks for one.
	 */
	private class RetryableLoadArchiveImageAsyncTask extends RetryableAsyncTask<Void, LoadArchiveImageAsyncTask> {

		@Override
		protected LoadArchiveImageAsyncTask instanciateTask(Void... params) {
			return new LoadArchiveImageAsyncTask();
		}

	}

	/**
	 * Fetches the archive on demand for the doorphone see button while a loading dialog shows,
	 * then opens it in the archive viewer when found.
	 */
	private class SeeArchiveAsyncTask extends ShowLoadingAsyncTask<Void, Void, Archive> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			handleLoadingDialog(ctx, R.string.loading_key, false, false);
		};

		@Override
		protected Archive doInBackgroundManaged(Void... notUsed) throws Throwable {
			ResourceService resourceService = manager.getBusinessService(ResourceService.class);
			// Always queries the service, unlike the image task, because it only runs when no
			// archive is cached.
			return resourceService.getArchiveByNotification(BaseIdentifier.parse(camera), notification.notificationId);

		}

		@Override
		protected void doPostExecuteWithResult(Archive result) {
			super.doPostExecuteWithResult(result);
			if (result != null) {
				firstButton.setEnabled(true);
				archive = result;
				goToArchive();
			} else {
				firstButton.setEnabled(false);
			}
		};

		@Override
		protected void doPostExecuteWithError(Throwable ex) {
			super.doPostExecuteWithError(ex);
			// Errors show an error dialog instead of changing the image placeholder.
			showErrorDialog(ctx);
		};

		@Override
		protected boolean mayInterruptIfRunning() {
			return true;
		}
	}

	/**
	 * Supplies a new SeeArchiveAsyncTask each time the retry wrapper asks for one.
	 */
	private class RetryableSeeArchiveAsyncTask extends RetryableAsyncTask<Void, SeeArchiveAsyncTask> {

		@Override
		protected SeeArchiveAsyncTask instanciateTask(Void... params) {
			return new SeeArchiveAsyncTask();
		}

	}

}
