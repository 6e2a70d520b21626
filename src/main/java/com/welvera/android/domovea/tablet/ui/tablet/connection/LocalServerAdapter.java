/*
 * Adapter for the local panel's normal list. It shows the servers, or a single "no local server"
 * row when there are none. It gives no delete action.
 */
package com.welvera.android.domovea.tablet.ui.tablet.connection;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.ui.common.connection.ServerAdapter;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.navigation.NavigationAction;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.state.CheckServerAvailabilityAction;

public class LocalServerAdapter extends ServerAdapter {

	public LocalServerAdapter(Context context, Bundle savedInstanceState,
		NavigationAction noLocalNavigationAction,
		NavigationAction localNavigationAction,
		CheckServerAvailabilityAction checkServerAvailabilityAction,
		ListView parentListView
    ) {
		super(context, savedInstanceState, noLocalNavigationAction, localNavigationAction, checkServerAvailabilityAction, parentListView, null);
	}

	@Override
	public int getCount() {
		// An empty list gives one row, at position 0, whose item is noLocalServerViewModel with id
		// -2. Otherwise the rows match the servers one to one, with no extra row.
		return (serverList.size() != 0 ? serverList.size() : 1);
	}

	@Override
	public Object getItem(int position) {
		return (serverList.size() != 0 ? serverList.get(position) : noLocalServerViewModel);
	}

	@Override
	public long getItemId(int position) {
		return (serverList.size() != 0 ? serverList.get(position).id : -2);
	}

	@Override
	public int getItemViewType(int position) {
		// local server cell, or the single "no local server" cell
		return (serverList.size() != 0 ? LOCAL_SERVER_VIEWMODEL_TYPE : ADD_LOCAL_SERVER_VIEWMODEL_TYPE);
	}

}
