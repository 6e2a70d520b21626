/*
 * Tablet connection screen with two expandable panels, one for local servers and one for remote
 * servers, and an edit mode that the two panels share. The adapters and tasks can only be built
 * once the manager is bound, in onManagerReady, so the edit button stays disabled until then.
 * showFreshContent reloads the server list into the three adapters and re-arms a 30-second refresh
 * on the shared handler, which onStop cancels. A change of edit mode on one panel is mirrored to
 * the other through onEditingModeChanged. Drop and delete in the edit list update the stored
 * servers through the server service and also update the adapters' lists.
 */
package com.welvera.android.domovea.tablet.ui.tablet.connection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.services.server.ServerService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.connection.AbstractConnectionFragment;
import com.welvera.android.domovea.tablet.ui.common.connection.ConnectToPortalAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.navigation.NavigationAction;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.navigation.NavigationActionRepository;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.navigation.ServerAction;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.state.CheckLocalServerAvailabilityAction;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.state.CheckRemoteServerAvailabilityAction;
import com.welvera.android.domovea.tablet.ui.common.support.view.dragndrop.DragRoundedRectListView;
import com.welvera.android.domovea.tablet.ui.tablet.connection.local.AddLocalConnectionActivity;
import com.welvera.android.domovea.tablet.ui.tablet.connection.view.ConnectionServerItemView;
import com.welvera.android.domovea.tablet.ui.tablet.connection.view.LocalConnectionServerItemView;
import com.welvera.android.domovea.tablet.ui.tablet.connection.view.RemoteConnectionServerItemView;

import java.util.List;

public class ConnectionFragment extends AbstractConnectionFragment implements ConnectionServerItemView.EditModeChangedListener {

	private static final String TAG = ConnectionFragment.class.getSimpleName();

	/**
	 * Request code for the add-local-server screen. onActivityResult throws on any other code.
	 */
	private static final int ADD_SERVER_REQUEST = 1;

	private static final int REFRESH_TIME_MS = 30000;

	/**
	 * Height difference, in dp, above which the soft keyboard is taken to be shown. It is
	 * converted to pixels in onViewCreated.
	 */
	private static final int KEYBOARD_DETECTION_SENSIBILITY_DP = 100;

	private ServerService serverService;

	private LocalServerAdapter localServerAdapter;

	private EditLocalServerAdapter editLocalServerAdapter;

	private RemoteServerAdapter remoteServerAdapter;

	/**
	 * Wraps the caller's action. It is read in onManagerReady, so setConnectionAction must be
	 * called before then, or the connection task gets null.
	 */
	private Runnable actionIfConnectionSucceed;

	/**
	 * Created with the fragment, so it posts to that thread's looper. It carries the periodic
	 * refresh and the list refreshes that follow a delete.
	 */
	private Handler handler = new Handler();

	private Button editButton;

	private Button okButton;

	private LocalConnectionServerItemView localServerItem;

	private RemoteConnectionServerItemView remoteServerItem;

	private View backgroundView;

	private ConnectToPortalAsyncTask.Retryable connectToPortalAsyncTask = new ConnectToPortalAsyncTask.Retryable();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.tablet_connection_connectionfragment, null);
	}

	@Override
	public void setConnectionAction(final Runnable actionIfConnectionSucceed) {
		// Runs the caller's action first. Then each panel closes and leaves edit mode only in its
		// close callback, so the mode ends after the closing finishes.
		this.actionIfConnectionSucceed = new Runnable() {
			@Override
			public void run() {
				// do the connection action
				actionIfConnectionSucceed.run();

				// reset editing state for local item
				localServerItem.closeItemView(new Runnable() {
					@Override
					public void run() {

						localServerItem.setEditingMode(false);
					}
				});

				// reset editing state for remote item
				remoteServerItem.closeItemView(new Runnable() {
					@Override
					public void run() {

						remoteServerItem.setEditingMode(false);
					}
				});
			}
		};
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		editButton = (Button) view.findViewById(R.id.edit_button);
		okButton = (Button) view.findViewById(R.id.ok_button);
		localServerItem = (LocalConnectionServerItemView) view.findViewById(R.id.local_servers_item);
		remoteServerItem = (RemoteConnectionServerItemView) view.findViewById(R.id.remote_servers_item);
		backgroundView = view.findViewById(R.id.background_view);

		localServerItem.setEditModeChangedListener(this);
		remoteServerItem.setEditModeChangedListener(this);

		// The items need their adapters, so editing waits for onManagerReady.
		editButton.setEnabled(false);
		// Both panels enter edit mode. They are opened only if neither is open, so if one is
		// already open, neither is reopened.
		editButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				localServerItem.setEditingMode(true);
				remoteServerItem.setEditingMode(true);
				if (!localServerItem.isOpen() && !remoteServerItem.isOpen()) {
					localServerItem.openItemView();
					remoteServerItem.openItemView();
				}
			}
		});
		// Shared by the OK button and a tap on the background. It closes both panels, ends edit
		// mode, swaps the buttons back and hides the keyboard.
		View.OnClickListener resetState = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				okButton.setVisibility(View.GONE);
				editButton.setVisibility(View.VISIBLE);
				localServerItem.closeItemView(new Runnable() {
					@Override
					public void run() {

						localServerItem.setEditingMode(false);
					}
				});
				remoteServerItem.closeItemView(new Runnable() {
					@Override
					public void run() {

						remoteServerItem.setEditingMode(false);
					}
				});

				InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(),0);
			}
		};
		okButton.setOnClickListener(resetState);
		backgroundView.setOnClickListener(resetState);

		// Tapping a closed panel opens it and closes the other one, so taps leave at most one
		// panel open.
		localServerItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!localServerItem.isOpen()) {
					localServerItem.openItemView();
					if (remoteServerItem.isOpen()) {
						remoteServerItem.closeItemView();
					}
				}
			}
		});

		remoteServerItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!remoteServerItem.isOpen()) {
					remoteServerItem.openItemView();
					if (localServerItem.isOpen()) {
						localServerItem.closeItemView();
					}
				}
			}
		});

		final View mainLayout = view.findViewById(R.id.main_layout);
		final View bottomBar = view.findViewById(R.id.bottom_bar);
		final float keyboardDetectionSensibilityPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, KEYBOARD_DETECTION_SENSIBILITY_DP, getResources().getDisplayMetrics());

		// If the root view is taller than the main layout by more than the threshold, the keyboard
		// is assumed to fill the gap and the bottom bar is hidden. Example: 100 dp at density 2 is
		// 200 px, so a 600 px gap hides the bar and a 50 px gap shows it.
		mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				int heightDiff = mainLayout.getRootView().getHeight() - mainLayout.getHeight();
				if (heightDiff > keyboardDetectionSensibilityPx) {
					bottomBar.setVisibility(View.GONE);
				} else {
					bottomBar.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override
	protected void onManagerReady() {

		// The repository and the task bindings come first because the navigation actions built
		// below take connectToServerAsyncTask.
		navigationActionRepository = new NavigationActionRepository(ctx, manager);

		// Only the server connection task runs the success action. The portal task and the
		// autoconnect task are given null.
		connectToServerAsyncTask.setBinding(ctx, manager, actionIfConnectionSucceed);
		connectToPortalAsyncTask.setBinding(ctx, manager, null);
		autoconnectToServerAsyncTask.setBinding(ctx, manager, null);

		this.serverService = manager.getBusinessService(ServerService.class);

		NavigationAction remoteNavigationAction = navigationActionRepository.getConnectToRemote(connectToServerAsyncTask, true);
		CheckRemoteServerAvailabilityAction checkRemoteServerAvailabilityAction = new CheckRemoteServerAvailabilityAction(manager);
		remoteServerAdapter = new RemoteServerAdapter(ctx, savedInstanceState, remoteNavigationAction, checkRemoteServerAvailabilityAction);
		remoteServerItem.initBackView(manager, remoteServerAdapter, connectToPortalAsyncTask);

		// Action of the "no local server" row. It opens the add screen for a result, which
		// onActivityResult handles.
		NavigationAction noLocalNavigationAction = new NavigationAction(R.drawable.buttons_b_add, new ServerAction() {
			@Override
			public void run(Server server) {
				Intent intent = new Intent();
				intent.setClass(ctx, AddLocalConnectionActivity.class);
				startActivityForResult(intent, ADD_SERVER_REQUEST);
			}
		}, false);
		NavigationAction localNavigationAction = navigationActionRepository.getConnectToLocal(connectToServerAsyncTask);
		// The view list and the edit list each get their own adapter and their own availability
		// check. Only the edit adapter gets deleteAction.
		localServerAdapter = new LocalServerAdapter(ctx, savedInstanceState, noLocalNavigationAction, localNavigationAction, new CheckLocalServerAvailabilityAction(manager), localServerItem.getServerListView());
		DragRoundedRectListView editServerListView = localServerItem.getEditServerListView();
		editServerListView.setDragListener(dragListener);
		editServerListView.setDropListener(dropListener);
		editLocalServerAdapter = new EditLocalServerAdapter(ctx, savedInstanceState, noLocalNavigationAction, localNavigationAction, new CheckLocalServerAvailabilityAction(manager), editServerListView, deleteAction);
		localServerItem.initBackView(localServerAdapter, editLocalServerAdapter);
		// Set only after the adapters exist. showFreshContent also needs serverService and all
		// three adapters, so it must come after them.
		editButton.setEnabled(true);
		showFreshContent();

		// The automatic connection is started with a null server, unless the intent suppresses it
		// (after a connection loss or the server closing).
		boolean autoconnect = manager.getBusinessService(SettingsService.class).isAutomaticConnectionEnabled()
				&& !getActivity().getIntent().getBooleanExtra("preventAutoconnect", false);
		if (autoconnect) {
			autoconnectToServerAsyncTask.execute((Server) null);
		}
	}

	@Override
	protected void onRestartAndManagerReady() {
		// On restart, reloads the lists and re-arms the refresh that onStop removed.
		showFreshContent();
	}

	@Override
	public void onPause() {
		// The manager is null if the fragment pauses before binding.
		if (manager != null) {
			manager.getBusinessService(SettingsService.class).cancelAutoconnectBypass();
		}
		super.onPause();
	}

	@Override
	public void onStop() {
		handler.removeCallbacks(autoRefreshFragmentRunnable);

		super.onStop();
	}

	@Override
	public void onDestroy() {
		connectToPortalAsyncTask.clean();
		connectToServerAsyncTask.clean();
		super.onDestroy();
	}

	/**
	 * An exception is logged and swallowed. If it is thrown before showFreshContent re-posts this
	 * runnable, the periodic refresh stops until the next call.
	 */
	private Runnable autoRefreshFragmentRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				showFreshContent();
			} catch (Exception ex) {
				Log.w(TAG, "Error on autoRefresh handling", ex);
			}
		}
	};

	protected void showFreshContent() {

		// The same list is given to both local adapters. The remote adapter only refreshes.
		List<Server> serverList = serverService.getServerList();
		localServerAdapter.setServerList(serverList);
		editLocalServerAdapter.setServerList(serverList);
		editLocalServerAdapter.refresh();
		localServerAdapter.refresh();
		remoteServerAdapter.refresh();

		// The pending refresh is replaced, so one refresh is due 30000 ms after the last call,
		// including calls from onActivityResult.
		handler.removeCallbacks(autoRefreshFragmentRunnable);
		handler.postDelayed(autoRefreshFragmentRunnable, REFRESH_TIME_MS);
	}

	/**
	 * Called when result of activity is back
	 *
	 * @param requestCode	integer request code originally supplied to
	 *			start Activity
	 * @param resultCode	integer result code returned by the child activity
	 *			through its setResult()
	 * @param data		an Intent, which can return result data to the caller
	 *			(various data can be attached to Intent "extras")
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case ADD_SERVER_REQUEST: {
				// Only a successful add leaves edit mode on the local panel and reloads the lists.
				// A cancel changes nothing.
				if (resultCode == Activity.RESULT_OK) {
                    localServerItem.setEditingMode(false);
					showFreshContent();
				}
				break;
			}
			default:
				throw new IllegalStateException("Unhandled requestCode : " + requestCode);
		}

	}

	/**
	 * Drag progress is ignored; only the drop acts.
	 */
	private final DragRoundedRectListView.DragListener dragListener = new DragRoundedRectListView.DragListener() {

		@Override
		public void drag(int start, int current) {

		}
	};

	private final DragRoundedRectListView.DropListener dropListener = new DragRoundedRectListView.DropListener() {

		@Override
		public void drop(int from, int to) {
			// Does nothing before the manager is ready, or when the drop lands on the trailing add
			// row, which is not a Server. Positions go to the service one-based: a move from 0 to
			// 2 calls changePosition(server, 1, 3), then the adapter swaps the rows.
			if (serverService != null) {
				Object destinationItem = editLocalServerAdapter.getItem(to);
				if (destinationItem instanceof Server) {
					Server server = (Server) editLocalServerAdapter.getItem(from);
					serverService.changePosition(server, from+1, to+1);
					editLocalServerAdapter.switchItems(from, to);
				}
			}
		}
	};

	/**
	 * Removes the server the edit adapter marks for deletion from storage and from both local
	 * lists. It then posts the adapter refreshes to the handler's thread.
	 */
	private Runnable deleteAction = new Runnable() {

		@Override
		public void run() {
			Server server = editLocalServerAdapter.getServerInDeleteMode();
			if (server != null && serverService != null) {
				serverService.removeServer(server);
                localServerAdapter.serverList.remove(server);
                editLocalServerAdapter.serverList.remove(server);
				handler.post(new Runnable() {
					@Override
					public void run() {
						editLocalServerAdapter.refresh();
						localServerAdapter.refresh();
					}
				});
			}
		}

	};

	/**
	 * Swaps the Edit and OK buttons, then mirrors the change onto the other panel.
	 */
	@Override
	public void onEditingModeChanged(boolean isEditing, ConnectionServerItemView connectionServerItemView) {
		if (isEditing) {
			editButton.setVisibility(View.GONE);
			okButton.setVisibility(View.VISIBLE);
		} else {
			okButton.setVisibility(View.GONE);
			editButton.setVisibility(View.VISIBLE);
		}
		if (connectionServerItemView == localServerItem) {
			dispatchEditingModeChanged(isEditing, remoteServerItem);
		} else {
			dispatchEditingModeChanged(isEditing, localServerItem);
		}
	}

	/**
	 * On leaving edit mode, the other panel is closed first and leaves edit mode in the close
	 * callback, and only if it is still editing. On entering, it is only switched to editing and
	 * is not opened.
	 */
	private void dispatchEditingModeChanged(boolean isEditing, final ConnectionServerItemView connectionServerItemView) {
		if (!isEditing) {
			if (connectionServerItemView.isEditing()) {
				connectionServerItemView.closeItemView(new Runnable() {
					@Override
					public void run() {

						connectionServerItemView.setEditingMode(false);
					}
				});
			}
		} else {
			connectionServerItemView.setEditingMode(true);
		}
	}
}
