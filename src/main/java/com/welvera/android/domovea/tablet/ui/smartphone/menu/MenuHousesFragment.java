/*
 * Lays the list of remote houses over the menu and lets the user switch to one. In onManagerReady
 * it binds the base class's connection task to actionIfConnectionSucceed, orders the houses with
 * Server.orderServerList, and gives them to an adapter whose action connects to the chosen server
 * with forceDisconnect set to true. The disconnect button hands over to the activity's back
 * handling. The cancel button removes this fragment and enables the action bar that MenuActivity
 * disabled when it added the picker.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.menu;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.services.server.ServerService;
import com.welvera.android.domovea.tablet.ui.common.connection.AbstractConnectionFragment;
import com.welvera.android.domovea.tablet.ui.common.connection.ConnectToServerAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.navigation.ServerAction;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

import java.util.List;

public class MenuHousesFragment extends AbstractConnectionFragment {

	public static MenuHousesFragment newInstance() {
		return new MenuHousesFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating with a null root means the layout's root params are not resolved against the
		// container.
		return inflater.inflate(R.layout.smartphone_menu_housesfragment, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		//Set buttons actions
		Button disconnectButton = (Button)getView().findViewById(R.id.disconnect_button);
		disconnectButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// In MenuActivity this back handling finishes the menu and starts the server
				// disconnect.
				getActivity().onBackPressed();
			}
		});
		
		Button cancelButton = (Button)getView().findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel undoes MenuActivity's add of this fragment, and the next statement
				// enables the action bar again.
				FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
				ft.remove(MenuHousesFragment.this);
				ft.commit();
				((DomoveaSmartphoneActionBarActivity)getActivity()).enableActionBar();
			}
		});
	}

	@Override
	protected void onManagerReady() {
		ServerService serverSvc = manager.getBusinessService(ServerService.class);
		
		//Set Action 
		connectToServerAsyncTask.setBinding(ctx, manager, actionIfConnectionSucceed);
		
		List<Server> remoteHouses = serverSvc.getRemoteHouses();
		// The adapter gets the same list object that was passed to orderServerList.
		Server.orderServerList(remoteHouses);
		final ListView localServerList = (ListView) getView().findViewById(R.id.remoteServerlistView);
		RemoteServerAdapter localServerlistAdapter = new RemoteServerAdapter(ctx, remoteHouses, new ServerAction() {
			@Override
			public void run(Server server) {
				ConnectToServerAsyncTask.ConnectToServerParams connectToServerParams = new ConnectToServerAsyncTask.ConnectToServerParams();
				connectToServerParams.server = server;
				connectToServerParams.forceDisconnect = true;
				// The binding set above decides what runs once this connection succeeds.
				connectToServerAsyncTask.execute(connectToServerParams);
			}
		});
		localServerList.setAdapter(localServerlistAdapter);
		// The adapter also acts as the row click listener, so taps are handled by the adapter
		// itself.
		localServerList.setOnItemClickListener(localServerlistAdapter);
	}
}
