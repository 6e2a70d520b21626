/*
 * Feeds a list view with servers: each row shows a Server's friendlyName. Because the class also
 * implements OnItemClickListener, a tap on a row passes that Server to the ServerAction given at
 * construction.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.menu;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.navigation.ServerAction;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;

import java.util.List;

/**
 * List remote houses by name
 */
public class RemoteServerAdapter extends DomoveaAdapter implements AdapterView.OnItemClickListener {

	private static final String TAG = RemoteServerAdapter.class.getSimpleName();
	/**
	 * Kept by reference, not copied: getCount, getItem and getItemId read it on each call, so the
	 * rows follow whatever the list holds at that moment.
	 */
	private final List<Server> serverList;
	private final ServerAction serverAction;

	public RemoteServerAdapter(Context context, List<Server> serverList, ServerAction serverAction) {
		super(context);
		this.serverList = serverList;
		this.serverAction = serverAction;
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
		// Row ids are the server's own id field, not its position in the list.
		return serverList.get(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A row view is inflated only when no recycled one is given. Its ViewHolder is stored as
		// the view's tag, so recycled rows skip findViewById and only rebind the name.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.smartphone_menu_houses_list_item, null);

			viewHolder = new ViewHolder();
			viewHolder.serverName = (TextView) convertView.findViewById(R.id.serverName);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final Server server = (Server) getItem(position);
		viewHolder.serverName.setText(server.friendlyName);

		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// With no action set, the tap is only logged. The row position, not the id argument, picks
		// the server.
		if (serverAction != null) {
			serverAction.run((Server) getItem(position));
		} else {
			Log.w(TAG, "serverAction not defined");
		}
	}

	public class ViewHolder {
		public TextView serverName;
	}
}
