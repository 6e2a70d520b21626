/*
 * Adapter for the local panel's edit list. It shows one row per stored server and then always one
 * trailing "no local server" row, whose action adds a server. It hands the delete action to the
 * base adapter.
 */
package com.welvera.android.domovea.tablet.ui.tablet.connection;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.ui.common.connection.ServerAdapter;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.navigation.NavigationAction;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.state.CheckServerAvailabilityAction;

public class EditLocalServerAdapter extends ServerAdapter {

	public EditLocalServerAdapter(
		Context context, Bundle savedInstanceState,
		NavigationAction noLocalNavigationAction,
		NavigationAction localNavigationAction,
		CheckServerAvailabilityAction checkServerAvailabilityAction,
		ListView parentListView,
		Runnable deleteAction
    ) {
		super(context, savedInstanceState, noLocalNavigationAction, localNavigationAction, checkServerAvailabilityAction, parentListView, deleteAction);
	}

	@Override
	public int getCount() {
		// Always one more than the number of servers, so an empty list still shows the add row.
		// For example, 2 servers give 3 rows, with the add row at position 2.
		return serverList.size()+1;
	}

	@Override
	public Object getItem(int position) {
		return position < serverList.size() ? serverList.get(position) : noLocalServerViewModel;
	}

	@Override
	public long getItemId(int position) {
		// The trailing row has the fixed id -2, the same as the empty row in LocalServerAdapter.
		return position < serverList.size() ? serverList.get(position).id : -2;
	}

	@Override
	public int getItemViewType(int position) {
		// editable server cell, or the trailing "no local server" cell
		return position < serverList.size() ? EDIT_LOCAL_SERVER_VIEWMODEL_TYPE : ADD_LOCAL_SERVER_VIEWMODEL_TYPE;
	}

}
