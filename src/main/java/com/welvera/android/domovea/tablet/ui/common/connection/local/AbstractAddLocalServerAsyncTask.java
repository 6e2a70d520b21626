/*
 * Adds a local server from a user-given IP address or NetBIOS name. A literal IP is used directly,
 * and any other text is resolved through the NetBIOS resolver. The server at the resulting address
 * is then asked for its NetBIOS name, and it is registered under that name. On success the
 * subclass's action runs. On failure each known exception type gets its own error dialog.
 * Subclasses supply the context, the manager and the success action, and these are read only when
 * the task runs.
 */
package com.welvera.android.domovea.tablet.ui.common.connection.local;

import android.content.Context;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.ServerAlreadyExistException;
import com.welvera.android.domovea.tablet.services.network.NetBIOSNameResolver;
import com.welvera.android.domovea.tablet.services.network.NetworkService;
import com.welvera.android.domovea.tablet.services.network.NoLocalConnectedException;
import com.welvera.android.domovea.tablet.services.server.ServerService;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.ShowLoadingAsyncTask;
import com.welvera.android.domovea.tablet.utils.network.NetworkHelper;

import java.net.InetAddress;
import java.util.Date;

public abstract class AbstractAddLocalServerAsyncTask extends ShowLoadingAsyncTask<String, Void, Void> {

	/**
	 * Thrown when the input resolves to no address, or when the resolved address gives back no
	 * name; it leads to the server_not_found dialog.
	 */
	static class ServerNotFoundException extends Exception {
		private static final long serialVersionUID = -3373295514924655089L;
	}

	/**
	 * Port given to the NetBIOS resolver when the input is not a literal IP.
	 */
	private static final Integer LISTENING_PORT = 13725;

	@Override
	protected Void doInBackgroundManaged(String... params) throws Throwable {
		Manager manager = getManager();

		// Resolve the server address, either an IP or a NetBIOS name

		InetAddress ip;

		String server = params[0];
		// A literal IP skips the NetBIOS lookup; getByName on a literal only parses it and does no
		// name lookup.
		if (NetworkHelper.validateIPAddress(server)) {
			ip = InetAddress.getByName(server);
		}
		else {
			NetworkService networkService = manager.getBusinessService(NetworkService.class);

			NetBIOSNameResolver nameResolver = networkService.getNetBIOSNameResolver();

			ip = nameResolver.resolveNetBIOSName(server, LISTENING_PORT);
		}
		// The resolver's null result means no server answered, so the task stops here before any
		// network query.
		if (ip == null) {
			throw new ServerNotFoundException();
		}

		// Ask the server at this ip for its NetBIOS name

		NetworkService networkService = manager.getBusinessService(NetworkService.class);
		// This name is read back from the server rather than taken from the user's input, so
		// typing an IP still registers a named server.
		String serverName = networkService.getServerNetBIOSName(ip);
		if (serverName == null) {
			throw new ServerNotFoundException();
		}

		// Register the server
		ServerService serverService = manager.getBusinessService(ServerService.class);
		// The address is stored in textual form, and the name from the server fills both name
		// arguments.
		serverService.createServer(ip.getHostAddress(), serverName, serverName, null, null, new Date(System.currentTimeMillis()), true);

		return null;
	}

	@Override
	protected void doPostExecuteWithResult(Void result) {
		super.doPostExecuteWithResult(result);

		// A success action is required, and a missing one throws IllegalStateException on the UI
		// thread after the server is already registered.
		Runnable action = getActionIfSucceed();

		if (action != null) {
			action.run();
		} else {
			throw new IllegalStateException("Missing action if succeed, please check if activity call setActionIfSucceed() in fragment");
		}
	}

	@Override
	protected void doPostExecuteWithError(Throwable error) {
		super.doPostExecuteWithError(error);
		// The order of checks maps each known failure to its message, and any other error gets the
		// generic dialog.
		if (error instanceof NoLocalConnectedException) {
			showErrorDialog(getContext(), R.string.connection_failed_key);
		} else if (error instanceof ServerNotFoundException) {
			showErrorDialog(getContext(), R.string.server_not_found_key);
		} else if (error instanceof ServerAlreadyExistException) {
			showErrorDialog(getContext(), R.string.server_already_exist_key);
		} else {
			showErrorDialog(getContext());
		}
	}

	protected abstract Runnable getActionIfSucceed();

	protected abstract Context getContext();

	/**
	 * Usually manager comes from fragment
	 */
	protected abstract Manager getManager();
}
