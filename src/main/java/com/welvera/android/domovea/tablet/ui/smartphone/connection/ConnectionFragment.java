/*
 * Lists the saved servers plus one remote entry, and lets the user connect to a server, open the
 * edit screen or delete a server by swiping it. Setup happens in two stages. onActivityCreated
 * wires the edit button, the title and the preventAutoconnect intent flag. onManagerReady runs
 * once the manager is available: it builds the ServerAdapter with its navigation actions and may
 * start automatic connection. showFreshContent reloads the list, then reposts itself on the shared
 * handler every 30 seconds. onStop cancels that loop and onStart restarts it after a restart.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.connection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.services.server.ServerService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.connection.AbstractConnectionFragment;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.navigation.NavigationAction;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.navigation.NavigationActionRepository;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.state.CheckLocalServerAvailabilityAction;

import java.util.List;

public class ConnectionFragment extends AbstractConnectionFragment {

	private final static String TAG = ConnectionFragment.class.getSimpleName();
	/**
	 * Delay between automatic reloads of the list, in milliseconds, so 30 seconds.
	 */
	private static final int REFRESH_TIME_MS = 30000;
	
	private ServerService serverService;
	private ServerAdapter adapter;
	private TextView title;
	
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
	 * the periodic refresh runs there.
	 */
	private Handler handler = new Handler();
	/**
	 * When true, onManagerReady skips automatic connection even if the setting enables it.
	 */
	private boolean preventAutoconnect = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.smartphone_connection_connectionfragment, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Button editButton = (Button) getView().findViewById(R.id.edit_button);
		editButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(ctx, EditConnectionActivity.class);
				ctx.startActivity(intent);
			}
		});
		
		title = (TextView) getView().findViewById(R.id.title);
		
		Bundle b = getActivity().getIntent().getExtras();
		if (b != null) {
			// Only an extra that is present and true sets the flag. Missing extras or false keep
			// the default of false.
			if (b.containsKey("preventAutoconnect") && b.getBoolean("preventAutoconnect")) {
				preventAutoconnect = true;
			}
		}
		
	}
	
	@Override
	protected void onManagerReady() {

		// deleteAction also reads this field. Until this line runs it is null, and deleteAction
		// returns without deleting.
		serverService = manager.getBusinessService(ServerService.class);
		navigationActionRepository = new NavigationActionRepository(ctx, manager);

		// Only the manual connect task gets the success action. The autoconnect task is bound with
		// null instead.
		connectToServerAsyncTask.setBinding(ctx, manager, actionIfConnectionSucceed);
		autoconnectToServerAsyncTask.setBinding(ctx, manager, null);

		ListView serverListView = (ListView) getView().findViewById(R.id.serverlistView);

		NavigationAction noLocalNavigationAction = navigationActionRepository.getAddLocal();
		NavigationAction localNavigationAction = navigationActionRepository.getConnectToLocal(connectToServerAsyncTask);

		adapter = new ServerAdapter(ctx, savedInstanceState, noLocalNavigationAction, localNavigationAction, new CheckLocalServerAvailabilityAction(manager), serverListView, deleteAction); 
		serverListView.setAdapter(adapter);

		showFreshContent();

		boolean auto	= manager.getBusinessService(SettingsService.class).isAutomaticConnectionEnabled() && !preventAutoconnect;
		if (auto) {
			// Passes a one-element array holding null, so the task is given no particular server.
			autoconnectToServerAsyncTask.execute(new Server[]{null});
		}
		
	}

	@Override
	public void onStart() {
		super.onStart();
		// The first display comes from onManagerReady, so this path only reloads after a restart
		// with the manager already bound.
		if (isRestartedAndManagerReady()) {
			showFreshContent();
		}
	}

	@Override
	public void onPause() {
		// The manager can still be null if the fragment pauses before binding completes.
		if (manager != null ) {
			manager.getBusinessService(SettingsService.class).cancelAutoconnectBypass();
		}

		super.onPause();

	}
	
	@Override
	public void onStop() {
		handler.removeCallbacks(autoRefreshFragmentRunnable);
		super.onStop();
	}
	
	protected void showFreshContent() {

		ServerService serverService = manager.getBusinessService(ServerService.class);

		List<Server> serverList = serverService.getServerList();
		
		// An empty list gets the add-house title; one or more servers get the select-house title.
		if (serverList.size() == 0) {
			title.setText(R.string.add_house_key);
		} else {
			title.setText(R.string.select_house_key);
		}
		
		adapter.setServerList(serverList);

		if (serverService.hasRemoteConfiguration()) {
			// Example: a remote user exists but savePassword is false, so the remote row opens the
			// remote configuration. With a saved, non-null password, the row connects directly
			// through connectToServerAsyncTask.
			if (!serverService.getRemoteUser().savePassword || serverService.getRemoteUser().userPassword == null) {
				NavigationAction navigationAction = navigationActionRepository.getConfRemote();
				adapter.setRemoteConfigurationSettings(navigationAction);
			} else {
				NavigationAction navigationAction = navigationActionRepository.getConnectToRemote(connectToServerAsyncTask);
				adapter.setRemoteConfigurationSettings(navigationAction);
			}
		} else {
			NavigationAction navigationAction = navigationActionRepository.getAddRemote();
			adapter.setRemoteConfigurationSettings(navigationAction);
		}

		adapter.refresh();
		
		// keep a single pending refresh
		handler.removeCallbacks(autoRefreshFragmentRunnable);
		// Every call re-arms the 30 s timer, so a reload triggered by onStart or a delete pushes
		// the next automatic one back.
		handler.postDelayed(autoRefreshFragmentRunnable, REFRESH_TIME_MS);

	}
	
	/**
	 * Exceptions are logged, not thrown. If showFreshContent fails before its last lines, no new
	 * refresh is posted.
	 */
	private Runnable autoRefreshFragmentRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				showFreshContent();
			} catch (Exception ignore) {
				Log.w(TAG, "Error on autoRefresh handling",ignore);
			}
		}
	};
	
	private Runnable deleteAction = new Runnable() {
		
		@Override
		public void run() {
			// The target is the row the adapter currently has in swipe mode. Nothing happens if no
			// row is swiped or the service is not yet bound.
			Server server = adapter.getServerInSwipeMode();
			if (server == null || serverService == null) {
				return;
			}
			serverService.removeServer(server);
			// The adapter's own list is updated at once, before the full reload below replaces it.
			adapter.serverList.remove(server);
			// The reload goes through runOnUiThread, so the views are updated on the UI thread
			// whatever thread invokes this runnable.
			getActivity().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					showFreshContent();
				}
			});
			
		}
	};

}
