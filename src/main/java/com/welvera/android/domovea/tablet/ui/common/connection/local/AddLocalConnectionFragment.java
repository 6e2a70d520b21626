/*
 * Lists the servers found on the local network and lets the user add one by tapping it, or switch
 * to manual entry through the add-house button. A discovery task runs the network discoverer for a
 * fixed five seconds. Each server it finds is published to the UI thread and merged into the
 * adapter. When the search ends, the loading view gives way to a count message and a refresh
 * button. The adapter's list and whether a search was running are saved with the instance state. A
 * recreated fragment therefore restarts the search only if it was interrupted, and otherwise shows
 * the restored results.
 */
package com.welvera.android.domovea.tablet.ui.common.connection.local;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.network.NetworkService;
import com.welvera.android.domovea.tablet.services.network.NoLocalConnectedException;
import com.welvera.android.domovea.tablet.services.network.PortAlreadyInUseException;
import com.welvera.android.domovea.tablet.services.network.ServerDiscoverer;
import com.welvera.android.domovea.tablet.services.network.ServerDiscovererListener;
import com.welvera.android.domovea.tablet.services.network.ServerInfo;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.BasicAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.view.LoadAndRetryLayout;

public class AddLocalConnectionFragment extends BindedDomoveaFragment {
	private static final String TAG = AddLocalConnectionFragment.class.getSimpleName();

	/**
	 * Each run creates a new instance through RetryableDiscoverLocalServerAsyncTask, so retry
	 * starts a fresh discovery.
	 */
	private class DiscoverLocalServerAsyncTask extends BasicAsyncTask<Void, ServerInfo, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loadAndRetryLayout.showLoading(R.string.label_searchrunning_display_key);
		}

		private void startDiscover(ServerDiscoverer serverDiscover) throws NoLocalConnectedException, PortAlreadyInUseException {
			// Callbacks come from the discoverer, off the UI thread; publishProgress hands them to
			// onProgressUpdate. Disappearing servers are ignored, so entries stay until the list
			// is cleared.
			serverDiscover.startDiscoveringServer(new ServerDiscovererListener() {
				@Override
				public void serverDisappeared(String serverUDN) {
				}

				@Override
				public void serverDiscovered(ServerInfo serverInfo) {
					// Call ui thread to update
					publishProgress(serverInfo);
				}
			});
		}

		@Override
		protected Void doInBackgroundManaged(Void... params) throws Throwable {

			NetworkService networkService = manager.getBusinessService(NetworkService.class);

			ServerDiscoverer serverDiscover = networkService.getServerDiscoverer(DEFAULT_SSDP_PORT, DEFAULT_EVENTSUB_PORT);

			// The default port pair is tried first. If it is in use, the alternate pair is tried
			// once, and a second failure propagates to doPostExecuteWithError.
			try {
				startDiscover(serverDiscover);
			} catch (PortAlreadyInUseException e) {
				Log.e(TAG, "UPnP discoverer : default port already in use, try alternate port.", e);
				serverDiscover = networkService.getServerDiscoverer(ALTERNATE_SSDP_PORT, ALTERNATE_EVENTSUB_PORT);
				startDiscover(serverDiscover);
			}

			try {
				// Discovery keeps running in the background during this wait. An interruption ends
				// the wait early, and the discoverer is still stopped below.
				Thread.sleep(SEARCH_TIMEOUT_MS);
			} catch (InterruptedException e) {
			}

			serverDiscover.stopDiscoveringServer();

			return null;
		}

		@Override
		protected void onProgressUpdate(ServerInfo... serverInfoArray) {
			// Servers seen again replace their earlier entry by udn rather than duplicating it.
			adapter.addServerInfoArray(serverInfoArray);
		}

		@Override
		protected void doFinallyAfterInBackground() {
			super.doFinallyAfterInBackground();

			loadAndRetryLayout.hideLoading();
			// The count message is built from the adapter, so it reflects every server merged
			// during the search.
			loadAndRetryLayout.showRetry(generateResultMessage(), R.string.refresh_key);

		}

		@Override
		protected boolean mayInterruptIfRunning() {
			return true;
		}

		@Override
		protected void doPostExecuteWithError(Throwable error) {
			super.doPostExecuteWithError(error);
			if (error instanceof NoLocalConnectedException) {
				showErrorDialog(ctx, R.string.connection_failed_key);
			} else {
				showErrorDialog(ctx);
			}
		}
	}

	/**
	 * Used only when the default pair throws PortAlreadyInUseException.
	 */
	private static final int DEFAULT_SSDP_PORT = 8008;
	private static final int DEFAULT_EVENTSUB_PORT = 8058;
	private static final int ALTERNATE_SSDP_PORT = 8009;
	private static final int ALTERNATE_EVENTSUB_PORT = 8059;
	private static final int SEARCH_TIMEOUT_MS = 5000;

	/**
	 * The wrappers make a new task instance for each run; both are cleaned in onDestroy.
	 */
	private RetryableDiscoverLocalServerAsyncTask discoverLocalServerAsyncTask = new RetryableDiscoverLocalServerAsyncTask();
	private RetryableAddLocalServerAsyncTask addLocalServerAsyncTask = new RetryableAddLocalServerAsyncTask();

	/**
	 * This must be set through setAddmanualLocalAction before the add-house button is tapped.
	 */
	protected Runnable actionAddManualLocalServer;
	private Runnable actionIfSucceed;
	private LocalServerDiscoverAdapter adapter;

	private LoadAndRetryLayout loadAndRetryLayout;

	/**
	 * True by default, so a first start always searches; it is restored from the "isSearching"
	 * key.
	 */
	private boolean needSearchWhenManagerReader = true;

	public void setAddmanualLocalAction(Runnable actionAddManualLocalServer) {
		this.actionAddManualLocalServer = actionAddManualLocalServer;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.common_connection_local_addlocalconnectionfragment, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Button addHouseButton = (Button) getView().findViewById(R.id.add_house_button);
		addHouseButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				actionAddManualLocalServer.run();
			}
		});

		loadAndRetryLayout = (LoadAndRetryLayout) getView().findViewById(R.id.load_and_retry_layout);

		loadAndRetryLayout.setOnRetryClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The list is cleared before retrying so the new search's count starts from zero.
				adapter.clear();
				discoverLocalServerAsyncTask.retry();
			}
		});

		if (savedInstanceState != null) {
			// This key is written in onSaveInstanceState from whether discovery was still running.
			if (savedInstanceState.containsKey("isSearching")) {
				needSearchWhenManagerReader = savedInstanceState.getBoolean("isSearching");

			}
		}

	}

	@Override
	protected void onManagerReady() {

		ListView serverInfoListView = (ListView) getView().findViewById(R.id.serverInfolistView);

		// The adapter restores its own list from the saved state when present, and it runs the add
		// task when an item is tapped.
		adapter = new LocalServerDiscoverAdapter(ctx, savedInstanceState, addLocalServerAsyncTask);
		serverInfoListView.setAdapter(adapter);

		serverInfoListView.setOnItemClickListener(adapter);

		// Start search
		if(needSearchWhenManagerReader)
		{
			discoverLocalServerAsyncTask.execute();	
		}

		else
		{
			// No search is run here; the message counts the servers restored into the adapter.
			loadAndRetryLayout.showRetry(generateResultMessage(), R.string.refresh_key);

		}
	}

	@Override
	public void onDestroy() {
		discoverLocalServerAsyncTask.clean();
		addLocalServerAsyncTask.clean();
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		adapter.saveState(outState);
		// Saving true here makes a recreated fragment start a new search in onManagerReady.
		outState.putBoolean("isSearching", discoverLocalServerAsyncTask.isRunning());
	}

	/**
	 * Set action when house identifiaction succeed
	 * 
	 * @param actionIfSucceed
	 */
	public void setActionIfSucceed(Runnable actionIfSucceed) {
		this.actionIfSucceed = actionIfSucceed;
	}

	/**
	 * Zero or one found server uses the singular string, so 0 gives "0 " plus the singular text,
	 * and 3 gives "3 " plus the plural text.
	 */
	private String generateResultMessage() {
		int count = adapter.count();
		String resultMessage = String.valueOf(count);
		if (count <= 1) {
			resultMessage += " " + getResources().getString(R.string.discovered_server_key);
		} else {
			resultMessage += " " + getResources().getString(R.string.discovered_servers_key);
		}
		return resultMessage;
	}

	private class RetryableDiscoverLocalServerAsyncTask extends RetryableAsyncTask<Void, DiscoverLocalServerAsyncTask> {

		@Override
		protected DiscoverLocalServerAsyncTask instanciateTask(Void... params) {
			return new DiscoverLocalServerAsyncTask();
		}

	}

	/**
	 * Binds the shared add logic to this fragment's context, manager and success action.
	 */
	private class AddLocalServerAsyncTask extends AbstractAddLocalServerAsyncTask {

		@Override
		protected Context getContext() {
			return ctx;
		}

		@Override
		protected Manager getManager() {
			return manager;
		}

		@Override
		protected Runnable getActionIfSucceed() {
			return actionIfSucceed;
		}

		@Override
		protected void onPreExecute() {
			super.handleLoadingDialog(ctx, true, false);
			super.onPreExecute();
		}
	}

	/**
	 * Public so the adapter can hold it and start an add when an item is tapped.
	 */
	public class RetryableAddLocalServerAsyncTask extends RetryableAsyncTask<String, AddLocalServerAsyncTask> {
		@Override
		protected AddLocalServerAsyncTask instanciateTask(String... params) {
			return new AddLocalServerAsyncTask();
		}
	}
}
