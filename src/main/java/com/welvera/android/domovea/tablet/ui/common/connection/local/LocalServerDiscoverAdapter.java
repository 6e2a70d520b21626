/*
 * Adapter for the list of discovered local servers, with at most one entry per udn. The list is
 * re-sorted by display name on every data change. The list is restored from and saved to a bundle
 * key, so it survives recreation of the fragment. Tapping an item starts the add task with that
 * server's display name.
 */
package com.welvera.android.domovea.tablet.ui.common.connection.local;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.network.ServerInfo;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocalServerDiscoverAdapter extends DomoveaAdapter implements AdapterView.OnItemClickListener {

	public static class ServerInfoViewHolder {
		public TextView serverName;
	}

	private ArrayList<ServerInfo> serverInfoList;
	private AddLocalConnectionFragment.RetryableAddLocalServerAsyncTask addServerAsyncTask;

	public LocalServerDiscoverAdapter(Context context, Bundle savedInstanceState, AddLocalConnectionFragment.RetryableAddLocalServerAsyncTask addServerAsyncTask) {
		super(context);

		this.addServerAsyncTask = addServerAsyncTask;
		// Without a saved list the adapter starts empty.
		if (savedInstanceState != null && savedInstanceState.containsKey("serverInfoArrayList")) {
			serverInfoList = savedInstanceState.getParcelableArrayList("serverInfoArrayList");
		} else {
			serverInfoList = new ArrayList<ServerInfo>();
		}
	}

	/**
	 * Sort alphabetically
	 * 
	 * @param list
	 */
	protected static void orderServerInfoList(List<ServerInfo> list) {
		// Collator uses the default locale, so names are ordered by its alphabetic rules rather
		// than by raw character codes.
		Collections.sort(list, new Comparator<ServerInfo>() {

			private Collator collator = Collator.getInstance();

			@Override
			public int compare(ServerInfo lhs, ServerInfo rhs) {
				return collator.compare(lhs.getDisplayName(), rhs.getDisplayName());
			}
		});
	}

	@Override
	public int getCount() {
		return serverInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return serverInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from the udn's hash, so two different udns can share an id.
		return serverInfoList.get(position).udn.hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ServerInfoViewHolder serverInfoHolder;
		// A new row is inflated only when no view is recycled; the holder stored in the tag avoids
		// repeated findViewById calls.
		if (convertView == null) {
			serverInfoHolder = new ServerInfoViewHolder();

			convertView = inflater.inflate(R.layout.smartphone_connection_local_addlocalconnection_serverinfo, null);

			serverInfoHolder.serverName = (TextView) convertView.findViewById(R.id.serverName);

			convertView.setTag(serverInfoHolder);
		}

		else {
			serverInfoHolder = (ServerInfoViewHolder) convertView.getTag();
		}

		ServerInfo currentServerInfo = serverInfoList.get(position);

		serverInfoHolder.serverName.setText(currentServerInfo.getDisplayName());

		return convertView;
	}

	public void addServerInfo(ServerInfo serverInfo) {
		addOrReplace(serverInfo);
		this.notifyDataSetChanged();
	}

	public void addServerInfoArray(ServerInfo[] serverInfoArray) {
		for (int i = 0; i < serverInfoArray.length; i++) {
			addOrReplace(serverInfoArray[i]);
		}
		this.notifyDataSetChanged();
	}

	/**
	 * An entry with the same udn is dropped and the new one appended. Since every add goes through
	 * here, the list never holds two entries for one udn. The append position is irrelevant
	 * because notifyDataSetChanged re-sorts.
	 */
	private void addOrReplace(ServerInfo serverInfo) {
		for (int i = 0; i < serverInfoList.size(); i++) {
			if (serverInfoList.get(i).udn.equals(serverInfo.udn)) {
				serverInfoList.remove(i);
			}
		}
		serverInfoList.add(serverInfo);
	}

	public void clear() {
		serverInfoList.clear();
		this.notifyDataSetChanged();
	}

	public int count() {
		return serverInfoList.size();
	}

	public void saveState(Bundle outState) {
		outState.putParcelableArrayList("serverInfoArrayList", serverInfoList);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The display name is passed as the server text, so the add task treats it as either an IP
		// or a NetBIOS name.
		addServerAsyncTask.execute(serverInfoList.get(position).getDisplayName());

	}

	@Override
	public void notifyDataSetChanged() {
		// Sorting happens here, so every change, including clear and single adds, leaves the list
		// in alphabetical order.
		orderServerInfoList(serverInfoList);
		super.notifyDataSetChanged();
	}

}
