/*
 * Smartphone variant of the common server adapter. Rows are either the local servers or, when
 * there are none, a single add-local row. One remote row follows whenever a remote view model is
 * set.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.connection;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.ui.common.connection.tools.navigation.NavigationAction;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.state.CheckServerAvailabilityAction;

public class ServerAdapter extends com.welvera.android.domovea.tablet.ui.common.connection.ServerAdapter {

	public ServerAdapter(Context ctx, Bundle b, NavigationAction noLocalServerAction, NavigationAction localServerAction, CheckServerAvailabilityAction checkServerAvailabilityAction, ListView listview, Runnable deleteAction) {
		super(ctx, b, noLocalServerAction, localServerAction, checkServerAvailabilityAction, listview, deleteAction);
	}

	@Override
	public int getCount() {
		// Example: no servers and a remote model give 1 + 1 = 2 rows. Three servers and no remote
		// model give 3 rows.
		return (serverList.size() == 0 ? 1 : serverList.size()) + (remoteServerViewModel == null ? 0 : 1);
	}

	@Override
	public Object getItem(int position) {
		// The remote row's index equals the number of local rows: 1 when the list is empty, 3 with
		// three servers.
		if (remoteServerViewModel != null && position == (serverList.size() == 0 ? 1 : serverList.size())) {
			return remoteServerViewModel;
		}
		return serverList.size() == 0 ? noLocalServerViewModel : serverList.get(position);
	}

	@Override
	public long getItemId(int position) {
		if (remoteServerViewModel != null && position == (serverList.size() == 0 ? 1 : serverList.size())) {
			// Fixed ids mark the special rows: -1 for the remote row and -2 for the add-local
			// placeholder. Server rows use the server's id.
			return -1;
		}
		return serverList.size() == 0 ? -2 : serverList.get(position).id;
	}

	@Override
	public int getItemViewType(int position) {
		if (remoteServerViewModel != null && position == (serverList.size() == 0 ? 1 : serverList.size())) {
			return DEFAULT_REMOTE_SERVER_VIEWMODEL_TYPE;
		}
		// Every row that is not the remote row is an add-local row when the list is empty, and a
		// local server row otherwise.
		return serverList.size() == 0 ? ADD_LOCAL_SERVER_VIEWMODEL_TYPE : LOCAL_SERVER_VIEWMODEL_TYPE;
	}

}
