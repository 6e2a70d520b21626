/*
 * Adapter for the remote panel. It shows one row per server, all of the remote type, with no add
 * row and no delete action. It keeps its own typed reference to the availability check so that
 * refresh can clear that check's cache.
 */
package com.welvera.android.domovea.tablet.ui.tablet.connection;

import android.content.Context;
import android.os.Bundle;

import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.ui.common.connection.ServerAdapter;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.navigation.NavigationAction;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.state.CheckRemoteServerAvailabilityAction;

public class RemoteServerAdapter extends ServerAdapter {

	private final CheckRemoteServerAvailabilityAction checkServerAvailabilityAction;

	public RemoteServerAdapter(
		Context context,
		Bundle savedInstanceState,
		NavigationAction serverNavigationAction,
		CheckRemoteServerAvailabilityAction checkServerAvailabilityAction
    ) {
		// The no-local action, the parent list and the delete action are passed as null.
		super(context, savedInstanceState, null, serverNavigationAction, checkServerAvailabilityAction, null, null);
		this.checkServerAvailabilityAction = checkServerAvailabilityAction;
	}

	@Override
	public int getCount() {
		// An empty list gives zero rows.
		return serverList.size();
	}

	@Override
	public Object getItem(int position) {
		return serverList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return serverList.get(position).id;
	}

	@Override
	public int getItemViewType(int position) {
		// remote server cell
		return REMOTE_SERVER_VIEWMODEL_TYPE;
	}

	@Override
	public void refresh() {
		// The cache is cleared before the base refresh, so the refresh does not reuse earlier
		// availability results.
		checkServerAvailabilityAction.resetCache();
		super.refresh();
	}

	public NavigationAction getServerNagigationAction() {
		return serverNavigationAction;
	}

}
