/*
 * Manages saved servers. A drag-and-drop list shows the existing servers, which can be reordered
 * or deleted. A second list is wired only with add-local and add-remote actions. Views and
 * drag/drop listeners are hooked up at inflation, the OK button and the other views in
 * onActivityCreated, and both adapters only in onManagerReady. showFreshContent then fills both
 * lists. Dropping a row persists the new order through ServerService, and deleteAction removes the
 * server the delete adapter marks.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.connection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.services.server.ServerService;
import com.welvera.android.domovea.tablet.ui.common.connection.AbstractConnectionFragment;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.navigation.NavigationAction;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.navigation.NavigationActionRepository;
import com.welvera.android.domovea.tablet.ui.common.support.view.dragndrop.DragRoundedRectListView;
import com.welvera.android.domovea.tablet.ui.common.support.view.dragndrop.DragSortListView;

import java.util.List;

public class EditConnectionFragment extends AbstractConnectionFragment implements DragSortListView.TouchInterceptor {

	private ServerService serverService;
	private DeleteServerAdapter deleteAdapter;
	private ServerAdapter voidAdapter;
	private DragRoundedRectListView deleteServerListView;
	private ListView voidServerListView;
	private TextView title;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v =  inflater.inflate(R.layout.smartphone_connection_editconnectionfragment, null);
		deleteServerListView = (DragRoundedRectListView) v.findViewById(R.id.deleteLocalServerlistView);
	    // Both listener fields are final and initialized when the fragment is constructed, so they
	    // are already set here.
	    deleteServerListView.setDragListener(dragListener);
	    deleteServerListView.setDropListener(dropListener);
		
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		Button okButton = (Button) getView().findViewById(R.id.ok_button);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});

		voidServerListView = (ListView) getView().findViewById(R.id.voidServerlistView);
		title = (TextView) getView().findViewById(R.id.title);
		
	}

	@Override
	protected void onManagerReady() {
			
		serverService = manager.getBusinessService(ServerService.class);
		navigationActionRepository = new NavigationActionRepository(ctx, manager);
		
		connectToServerAsyncTask.setBinding(ctx, manager, actionIfConnectionSucceed);

		// The delete adapter gets no navigation or availability actions, only deleteAction. It
		// also handles item clicks on its list.
		deleteAdapter = new DeleteServerAdapter(ctx, savedInstanceState, null, null, null, deleteAction, deleteServerListView); 
    	deleteServerListView.setAdapter(deleteAdapter);
    	deleteServerListView.setOnItemClickListener(deleteAdapter);
    	
		NavigationAction noLocalNavigationAction = navigationActionRepository.getAddLocal();
		
		// This adapter offers adding a local server and has no connect action or availability
		// check.
		voidAdapter = new ServerAdapter(ctx, savedInstanceState, noLocalNavigationAction, null, null, voidServerListView, deleteAction); 
		voidServerListView.setAdapter(voidAdapter);
		voidServerListView.setOnItemClickListener(voidAdapter);
		
		showFreshContent();
	}
	

	@Override
	public void onStart() {
		super.onStart();
		// The first display comes from onManagerReady, so this path only reloads after a restart.
		if (isRestartedAndManagerReady()) {
			showFreshContent();
		}
	}
	
	protected void showFreshContent() {
		List<Server> serverList = serverService.getServerList();
		
		// With servers, the title says my houses and the drag list shows them. With none, the list
		// is set to GONE so it takes no space, and the title asks to add a house.
		if (serverList.size() > 0) {
			title.setText(R.string.my_houses_key);
			
			deleteServerListView.setVisibility(View.VISIBLE);
			deleteAdapter.setServerList(serverList);
			deleteAdapter.refresh();
		}
		else {
			title.setText(R.string.add_house_key);
			
			deleteServerListView.setVisibility(View.GONE);
		}
		
		// On this screen the remote row always offers adding a remote configuration, whatever is
		// already configured.
		NavigationAction remoteNavigationAction = navigationActionRepository.getAddRemote();
		voidAdapter.setRemoteConfigurationSettings(remoteNavigationAction);
		voidAdapter.refresh();
	}
	
	@Override
	public void onDestroy() {
		// Releases the connect task before the fragment is torn down.
		connectToServerAsyncTask.clean();
		super.onDestroy();
	}

	@Override
	public boolean cancelTouch() {
		return false;
	}

	private final DragRoundedRectListView.DropListener dropListener = new DragRoundedRectListView.DropListener () {
		  @Override
		  public void drop (int oldposition, int newposition) {
		      if (serverService != null) {
		    	  Server local = (Server) deleteAdapter.getItem(oldposition);
		    	  // Adapter positions start at 0, while the service takes them plus one. Example:
		    	  // dragging row 0 to row 2 calls changePosition(server, 1, 3). switchItems then
		    	  // mirrors the move without reloading.
		    	  serverService.changePosition(local, oldposition + 1, newposition + 1);
		    	  deleteAdapter.switchItems(oldposition, newposition);
		      }
		  }
	};

	private final DragRoundedRectListView.DragListener dragListener = new DragRoundedRectListView.DragListener () {
		  @Override
		  public void drag (int oldposition, int newposition) {
		  }
	};

	private Runnable deleteAction = new Runnable() {
		
		@Override
		public void run() {
			// Unlike the connection screen, the target here is the row in delete mode.
			Server server = deleteAdapter.getServerInDeleteMode();
			if (server == null || serverService == null) {
				return;
			}
			serverService.removeServer(server);
			deleteAdapter.serverList.remove(server);
			getActivity().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					showFreshContent();
				}
			});
			
		}
	};

}
