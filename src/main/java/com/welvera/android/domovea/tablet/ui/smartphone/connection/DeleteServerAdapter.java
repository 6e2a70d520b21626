/*
 * Narrows the shared server adapter to edit mode. Count, items and ids come straight from the
 * inherited serverList, and every position reports the same view type, so no other row type is
 * ever asked for.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.connection;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.ui.common.connection.tools.navigation.NavigationAction;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.state.CheckServerAvailabilityAction;

/**
 * Edit-mode list of the saved servers, one editable row per server and no other row.
 */
public class DeleteServerAdapter extends com.welvera.android.domovea.tablet.ui.common.connection.ServerAdapter {

	public DeleteServerAdapter(Context ctx, Bundle b, NavigationAction noLocalServerAction, NavigationAction localServerAction, CheckServerAvailabilityAction checkServerAvailabilityAction, Runnable deleteAction, ListView listview) {
		// The parent takes listview before deleteAction, the reverse of this constructor's order.
		super(ctx, b, noLocalServerAction, localServerAction, checkServerAvailabilityAction, listview, deleteAction);
	}

	@Override
	public int getCount() {
		return serverList.size();
	}

	@Override
	public Object getItem(int position) {
		return serverList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the servers' own ids, not their positions.
		return serverList.get(position).id;
	}

	@Override
	public int getItemViewType(int position) {
		// Every row is an editable server row.
		return EDIT_LOCAL_SERVER_VIEWMODEL_TYPE;
	}

}
