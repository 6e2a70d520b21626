/*
 * Shows a list of devices, taken either from a group (optionally filtered by category and ordered)
 * or from a given list such as search results. The factory methods put the source into fragment
 * arguments, and onCreate checks them. When the manager is ready, refresh() loads the objects,
 * wires the optional command, favorites and others buttons, re-registers the notification, status,
 * resource and history listeners, and builds one view model per object into a DevicesAdapter. A
 * swipe action, when set, reruns refresh() afterwards through the Handler, and the list's scroll
 * position, selection and swiped row are kept in saved state.
 */
package com.welvera.android.domovea.tablet.ui.common.devices;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.connector.common.CategoryEnum;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.energy.EnergyService;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.notifications.NotificationService;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.HistorySubsetListener;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.ResourceSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ModelViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderFactory;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.SecurityNotificationsWorker;
import com.welvera.android.domovea.tablet.ui.common.favorites.SwipeAction;
import com.welvera.android.domovea.tablet.ui.common.favorites.SwipeActionBuilder;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.SecurityNotificationListenerDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.tools.DataObjectAction;
import com.welvera.android.domovea.tablet.ui.common.support.view.CommandButtons;
import com.welvera.android.domovea.tablet.ui.smartphone.others.OthersMenuFragment;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;
import com.welvera.android.domovea.tablet.ui.tablet.devices.DevicesActivity;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.ViewBuilderFactoryImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceListFragment extends SecurityNotificationListenerDomoveaFragment {

	private static final String TAG = DeviceListFragment.class.getSimpleName();

	/**
	 * Saved-state keys for the adapter's selected row and the row swiped open; both are read back
	 * with NO_SELECTION as the default.
	 */
	private static final String SELECTED_ITEM_POSITION = "selectedItemPosition";
	private static final String DELETED_ITEM_POSITION = "deletedItemPosition";
	private static final String LIST_STATE_KEY = "listState";

	private ListView dataObjectListView;
	private DevicesAdapter adapter;
	/**
	 * EMPTY means rows have no swipe action; the adapter is told swiping is enabled only when this
	 * is a different builder.
	 */
	private SwipeActionBuilder swipeActionBuilder = SwipeActionBuilder.EMPTY;
	/**
	 * Created in onCreate and used to post a refresh after a swipe action, so the list is rebuilt
	 * in a later message rather than inside the action itself.
	 */
	private Handler handler;
	private CommandButtons commandButtons;
	private boolean showCommandButtons;
	private View emptyView;
	/**
	 * Read from a boolean resource; it picks the tablet or the smartphone view builder factory in
	 * refresh().
	 */
	private boolean tabletDevicesActivated;

	// Use this for standard instanciation
	public static DeviceListFragment newInstance(Group group, ArrayList<Integer> categoriesFilter, boolean showCommandButtons, DeviceOrderType orderType)
	{
		DeviceListFragment fragment = new DeviceListFragment();

		Bundle args = new Bundle();
		args.putParcelable("Group", group);
		args.putBoolean("ShowCommandButtons", showCommandButtons);
		args.putIntegerArrayList("categoriesFilter", categoriesFilter);
		// The order type is stored as its enum ordinal and read back with
		// DeviceOrderType.values(), so reordering the enum changes what stored arguments mean.
		args.putInt("OrderType", orderType.ordinal());
		fragment.setArguments(args);
		
		return fragment;
	}
	
	// Use this for search result instanciation
	// This bundle argument are private
	private static DeviceListFragment newInstance(ArrayList<DataObject> dataObjectList, boolean showCommandButtons, Group commandGroup)
	{
		// The command group is stored only when given; refresh() then uses it for the command
		// button and to hide commands for kinds absent from the list.
		DeviceListFragment fragment = new DeviceListFragment();

		Bundle args = new Bundle();
		args.putParcelableArrayList("DataObjectList", dataObjectList);
		args.putBoolean("ShowCommandButtons", showCommandButtons);
		if(commandGroup != null)
		{
			args.putParcelable("CommandGroup", commandGroup);
		}
		fragment.setArguments(args);
		
		return fragment;
	}
	
	// Use this for search results instanciation
	public static DeviceListFragment newInstance(List<DataObject> dataObjectList, boolean showCommandButtons, Group commandGroup)
	{		
		// Copies into an ArrayList because the Bundle stores parcelable lists only as ArrayList.
		return newInstance(new ArrayList<DataObject>(dataObjectList), showCommandButtons, commandGroup);
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		Bundle b = getArguments();

		// Arguments must exist and must carry ShowCommandButtons, so a fragment created without a
		// factory method fails here at once.
		if (b == null) throw new IllegalStateException("DeviceListFragment no arguments found");
		if (!b.containsKey("ShowCommandButtons")) 
		{
			throw new IllegalStateException("DeviceListFragment need an Intent with ShowCommandButtons argument");
		}

		showCommandButtons = b.getBoolean("ShowCommandButtons");
		
		tabletDevicesActivated = getResources().getBoolean(R.bool.tabletDevicesActivated);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.common_devices_devicelistfragment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		commandButtons = (CommandButtons) view.findViewById(R.id.command_buttons);
		dataObjectListView = (ListView) view.findViewById(R.id.dataobject_list);
		emptyView = view.findViewById(R.id.empty_list_view);
		// The command bar stays in the layout but is hidden; refresh() wires its actions only in
		// the other case.
		if(!showCommandButtons) {
			commandButtons.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onManagerReady() {
		refresh();
	}
	
	@Override
	protected void onRestartAndManagerReady() {
		// On restart the existing rows are only redrawn; the list is not reloaded here.
		if(adapter != null)
		{
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Rebuilds everything from the arguments: it picks the object list, wires buttons, swaps
	 * listeners and replaces the adapter. It runs on manager ready and again after each swipe
	 * action, so each listener is unregistered before a new one is registered.
	 */
	private void refresh() {
		ItemsService itemsService = manager.getBusinessService(ItemsService.class);
		StatusService statusService = manager.getBusinessService(StatusService.class);
		CommandService commandService = manager.getBusinessService(CommandService.class);
		ResourceService resourceService = manager.getBusinessService(ResourceService.class);
		NotificationService notificationService = manager.getBusinessService(NotificationService.class);
		ConnectionService connectionService = manager.getBusinessService(ConnectionService.class);
		SettingsService settingsService = manager.getBusinessService(SettingsService.class);
		HistoryService historyService = manager.getBusinessService(HistoryService.class);
		EnergyService energyService = manager.getBusinessService(EnergyService.class);
		ServerTimeService serverTimeService = manager.getBusinessService(ServerTimeService.class);
				
		List<DataObject> dataObjectList;
		final Bundle b = getArguments();
		// A filter counts only if the key exists and holds a non-null list.
		boolean hasCategoryFilter = b.containsKey("categoriesFilter") && b.getIntegerArrayList("categoriesFilter") != null;;

		if (b.containsKey("Group")) {
			final Group group = b.getParcelable("Group");
			
			// Without a stored order type the children are fetched with NONE.
			DeviceOrderType orderType = DeviceOrderType.NONE;
			if(b.containsKey("OrderType"))
			{
				orderType = DeviceOrderType.values()[b.getInt("OrderType", 0)];
			}
			
			if(hasCategoryFilter)
			{
				final ArrayList<Integer> categoriesInt = b.getIntegerArrayList("categoriesFilter");
				// With a category filter the children come from getAllChildren instead of the
				// typed, ordered getDirectChildren call, and are then filtered by category.
				final List<DataObject> fullDataObjectList = itemsService.getAllChildren(group);
				dataObjectList = filterDataObjectListByCategory(fullDataObjectList, categoriesInt);
			}
			else
			{
				List<Integer> typeList = new ArrayList<Integer>();
				typeList.add(1);
				typeList.add(4);
				typeList.add(5);
				typeList.add(2);
				// Without a category filter, direct children are limited to the listed type ids
				// and sorted by the chosen order.
				dataObjectList = itemsService.getDirectChildren(group, typeList, orderType);
				
				// For DEVICE order, the group's customOrder string of ';'-separated ids overrides
				// the service order. Listed ids come first in that order, and unlisted objects
				// follow in their existing order. Example: children [3, 5, 7] with "7;3;x;9" give
				// [7, 3, 5]; "x" fails to parse and is logged, and 9 matches no child.
				if(orderType == DeviceOrderType.DEVICE && group.customOrder != null)
				{
					SparseArray<DataObject> dataObjectSparse = new SparseArray<DataObject>(dataObjectList.size());
					for(DataObject dataObject : dataObjectList)
					{
						// Indexing by id lets each customOrder entry be found without a scan.
						dataObjectSparse.put(dataObject.id, dataObject);
					}
					String[] idsArray = group.customOrder.split(";");
					int position = 0;
					List<DataObject> dataObjectsOrderedList = new ArrayList<DataObject>(dataObjectList.size());
					for(String idStr : idsArray)
					{
						int id = -1;
						try {
							id = Integer.parseInt(idStr);
						} catch(Exception e) {
							Log.w(TAG, "Inconsistent id received : " + idStr, e);
						}
						// Ids that did not parse stay -1 and, like zero or negative ids, are
						// skipped.
						if(id > 0)
						{
							DataObject dataObject = dataObjectSparse.get(id);
							if(dataObject != null)
							{
								// Removing each match leaves in dataObjectList only the objects
								// customOrder did not name, which are appended at the end.
								dataObjectList.remove(dataObject);
								dataObjectsOrderedList.add(position, dataObject);
								position++;
							}
						}
					}
					if(!dataObjectList.isEmpty())
					{
						dataObjectsOrderedList.addAll(dataObjectList);
					}
					dataObjectList = dataObjectsOrderedList;
				}
			}
		} else if (b.containsKey("DataObjectList")) {
			// Search results are shown as passed, with no filtering or ordering.
			dataObjectList = b.getParcelableArrayList("DataObjectList");
		} else {
			throw new IllegalStateException("DeviceListFragment need an Intent with a Group or a DataObjectList");
		}
		
		// call the controller to analyse the device list
		if(getActivity() instanceof DevicesActivity)
		{
			((DevicesActivity)getActivity()).getDeviceListController().onDevicesListLoaded(dataObjectList);
		}
		
		// Buttons are wired only when the command bar is visible.
		if(showCommandButtons)
		{
			// Favorites
			if(settingsService.showFavoritesShortcut()) 
			{
				commandButtons.setFavoriteAction(goToFavoritesAction);
			}
			
			// Command
			final boolean hasGroup = b.containsKey("Group"), 
					hasCommandGroup = b.containsKey("CommandGroup");
			
			// A command button needs a group to act on: the displayed group, or for search results
			// the optional command group.
			if(hasGroup || hasCommandGroup)
			{				
				final Group group;
				
				if(hasGroup)
				{
					group = b.getParcelable("Group");
				}
				else
				{
					group = b.getParcelable("CommandGroup");
				}
				
				// items from search view or category filter : apply a filter on light, shutter and energy if none is available in the displayed list
				boolean forceHideLightCommand = false, forceHideShutterCommand = false, forceHideEnergyCommand = false;
				// When the list is a subset (search results or a category filter), light, shutter
				// or energy commands are hidden if no such device is listed. Example: a group with
				// lights and shutters, filtered to shutters only, gets hideLight true, so the
				// command fragment shows shutter commands alone.
				if(hasCommandGroup || hasCategoryFilter)
				{
					if(!DataObject.containsLights(dataObjectList))
					{
						forceHideLightCommand = true;
					}
					if(!DataObject.containsShutter(dataObjectList))
					{
						forceHideShutterCommand = true;
					}
					if(!DataObject.containsEnergyDevices(dataObjectList))
					{
						forceHideEnergyCommand = true;
					}
				}
				
				// setCommandAction is called only if at least one kind the group has is still not
				// hidden.
				if((group.hasLight() && !forceHideLightCommand) || (group.hasShutter() && !forceHideShutterCommand) || (group.hasEnergy() && !forceHideEnergyCommand))
				{
					// Copied into finals so the Runnable below can capture them.
					final boolean hideLight = forceHideLightCommand,
							hideShutter = forceHideShutterCommand,
							hideEnergy = forceHideEnergyCommand;
					commandButtons.setCommandAction(new Runnable() {
						
						@Override
						public void run() {
							// Adds the command fragment over R.id.frameLayout and disables the
							// action bar; the cast requires the host to be a
							// DomoveaSmartphoneActionBarActivity.
							DevicesCommandFragment newFragment = DevicesCommandFragment.newInstance(group, hideLight, hideShutter, hideEnergy);
							
							getActivity().getSupportFragmentManager()
				            .beginTransaction()
				            .add(R.id.frameLayout, newFragment)
				            .show(newFragment)
				            .commit();
							
							((DomoveaSmartphoneActionBarActivity) getActivity()).disableActionBar();
						}
					});
				}
			}
			
			// Others
			if (settingsService.showFavoritesShortcut() || settingsService.showDevicesShortcut()) {
				commandButtons.setOthersAction(new Runnable() {
					
					@Override
					public void run() {
						
						// Categories are offered in the others menu only for group lists; for
						// search results the group and filter passed on are whatever the arguments
						// hold, possibly null.
						boolean categoriesEnabled = b.containsKey("Group");
						
						ArrayList<Integer> categoriesInt = null;
						
						if(b.containsKey("categoriesFilter")) {
							categoriesInt = b.getIntegerArrayList("categoriesFilter");
						}
						
						Group group = b.getParcelable("Group");
						
						OthersMenuFragment newFragment = OthersMenuFragment.newInstance(categoriesEnabled, group, categoriesInt);
			            
						getActivity().getSupportFragmentManager()
			            .beginTransaction()
			            .add(R.id.frameLayout, newFragment)
			            .show(newFragment)
			            .commit();
						
						((DomoveaSmartphoneActionBarActivity) getActivity()).disableActionBar();
					}
				});
			}
		}

		// Notifications
		unregisterSecurityNotificationWorker();
		SecurityNotificationsWorker notifWorker = registerSecurityNotificationWorker(notificationService);
		
		// Status
		unregisterStatusListener();
		// Status is followed for every listed object, while the resource listener below covers
		// only IP and PTZ cameras.
		final StatusSubsetListenerImpl statusListener = new StatusSubsetListenerImpl(filterForStatusListener(dataObjectList), statusService);
		registerStatusListener(statusListener, statusService);
		
		// Resource status
		unregisterResourceStatusListener();
		final ResourceSubsetListenerImpl resourceListener = new ResourceSubsetListenerImpl(filterForResourceStatusListener(dataObjectList), null);
		registerResourceStatusListener(resourceListener, resourceService);

		// History status
		unregisterHistoryStatusListener();
		final HistorySubsetListener historyListener = new HistorySubsetListener();
		registerHistoryStatusListener(historyListener, historyService);

		// Devices view 
		final Map<DataObject, List<Group>> groupsDataObjectMap = itemsService.getDirectParents(dataObjectList, true);
		final ViewBuilderFactory viewBuilderFactory;
		// The boolean resource selects the tablet or the smartphone factory; both take the same
		// services, listeners and workers.
		if(tabletDevicesActivated) {
			viewBuilderFactory = new ViewBuilderFactoryImpl(ctx.getApplicationContext().getResources(), commandService, statusService, resourceService, settingsService, statusListener, resourceListener, imageWorker, 
					resourceWorker, cameraWorker, resourceIdByNameResolver, getActivity().getSupportFragmentManager(), itemsService, notifWorker, intentHelper, 
					connectionService, historyService, energyService, serverTimeService, historyListener, asyncTaskCleaner, ctx);
		} else {
			viewBuilderFactory = new com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.ViewBuilderFactoryImpl(ctx.getApplicationContext().getResources(), commandService, statusService, 
					resourceService, settingsService, statusListener, resourceListener, imageWorker, resourceWorker, cameraWorker, resourceIdByNameResolver, getActivity().getSupportFragmentManager(), 
					itemsService, notifWorker, intentHelper, connectionService, historyService, 
					energyService, serverTimeService, historyListener, asyncTaskCleaner, ctx);
		}
		List<ModelViewBuilder> dataObjectViewModelList = new ArrayList<ModelViewBuilder>(dataObjectList.size());
		DataObjectAction dataObjectAction = new DataObjectAction(getActivity());
		for(DataObject dataObject : dataObjectList)
		{
			// Each row gets its swipe action from the current builder and its parent groups from
			// the map fetched above.
			SwipeAction swipeAction = swipeActionBuilder.createSwipeAction(dataObject);
			dataObjectViewModelList.add(viewBuilderFactory.createModelViewBuilder(dataObject, groupsDataObjectMap.get(dataObject), dataObjectAction.getRunnable(dataObject), swipeAction));
		}
		// The last argument enables swiping only when a builder other than EMPTY is set;
		// setSwipeActionBuilder always stores a new wrapper, so any call to it enables swiping.
		adapter = new DevicesAdapter(ctx, dataObjectViewModelList, dataObjectListView, swipeActionBuilder != SwipeActionBuilder.EMPTY);
		dataObjectListView.setAdapter(adapter);
		dataObjectListView.setItemsCanFocus(false);
		dataObjectListView.setEmptyView(emptyView);
		
		// When saved state exists, the scroll position, selected row and swiped row are put back
		// onto the new adapter; missing positions come back as NO_SELECTION.
		if(savedInstanceState != null)
		{
			Parcelable listState = savedInstanceState.getParcelable(LIST_STATE_KEY);
			if(listState != null)
			{
				dataObjectListView.onRestoreInstanceState(listState);
			}
			
			int selectedItemPosition = savedInstanceState.getInt(SELECTED_ITEM_POSITION, CellSwipeHandler.NO_SELECTION);
			int deletedItemPosition = savedInstanceState.getInt(DELETED_ITEM_POSITION, CellSwipeHandler.NO_SELECTION);
			
			adapter.restoreSelectedItemPosition(selectedItemPosition);
			adapter.restoreSwipedItemPosition(deletedItemPosition);
		}
	}

	/**
	 * Keeps the objects whose item type's category ordinal appears in categoriesInt, in input
	 * order; an empty filter list gives an empty result.
	 */
	private List<DataObject> filterDataObjectListByCategory(List<DataObject> dataObjectList, final ArrayList<Integer> categoriesInt) {
		List<DataObject> filtredDataObjectList = new ArrayList<DataObject>();
		for(DataObject dataObject : dataObjectList)
		{
			final ItemTypeEnum type = ItemTypeEnum.getById(dataObject.objectType);
			final CategoryEnum cat = type.category;
			
			if(categoriesInt.contains(cat.ordinal()))
			{
				filtredDataObjectList.add(dataObject);
			}
		}
			
		return filtredDataObjectList;
	}
	
	/**
	 * Converts every object to a BaseIdentifier so the status listener follows the whole list.
	 */
	private List<BaseIdentifier> filterForStatusListener(List<DataObject> dataObjectList) {
		List<BaseIdentifier> filtredDataObjectList = new ArrayList<BaseIdentifier>(dataObjectList.size());
		for(DataObject dataObject : dataObjectList)
		{
			filtredDataObjectList.add(BaseIdentifier.parse(dataObject));
		}
			
		return filtredDataObjectList;		
	}
	
	/**
	 * Keeps only IP and PTZ cameras, the objects the resource listener follows.
	 */
	private List<BaseIdentifier> filterForResourceStatusListener(List<DataObject> dataObjectList) {
		List<BaseIdentifier> filtredDataObjectList = new ArrayList<BaseIdentifier>(dataObjectList.size());
		for(DataObject dataObject : dataObjectList)
		{
			if(dataObject.objectType == ItemTypeEnum.IP_CAMERA.id || dataObject.objectType == ItemTypeEnum.PTZ_CAMERA.id)
			{
				filtredDataObjectList.add(BaseIdentifier.parse(dataObject));
			}
		}
			
		return filtredDataObjectList;		
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Each part is saved only if it exists, since state can be saved before the view or
		// adapter is built; refresh() reads these keys back.
		if(dataObjectListView != null)
		{
			outState.putParcelable(LIST_STATE_KEY, dataObjectListView.onSaveInstanceState());
		}
		if(adapter != null)
		{
			outState.putInt(SELECTED_ITEM_POSITION, adapter.getSelectedItemPosition());
			outState.putInt(DELETED_ITEM_POSITION, adapter.getCurrentSwipedItemPosition());
		}
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * Wraps the given builder so each swipe action it creates also refreshes the list after
	 * running. Only a later refresh() picks it up, because rows take their swipe actions when the
	 * adapter is built.
	 */
	public void setSwipeActionBuilder(final SwipeActionBuilder swipeActionBuilder) {
		this.swipeActionBuilder = new SwipeActionBuilder() {
			
			@Override
			public SwipeAction createSwipeAction(DataObject dataObject) {
				SwipeAction swipeAction = swipeActionBuilder.createSwipeAction(dataObject);
				swipeAction.action = createRefreshRunnable(swipeAction.action);
				return swipeAction;
			}
		};
	}
	
	/**
	 * Runs the swipe action, then posts refresh() to the handler so the rebuild happens after the
	 * action has returned.
	 */
	private Runnable createRefreshRunnable(final Runnable swipeActionRunnable) {
		return new Runnable() {
			
			@Override
			public void run() {
				swipeActionRunnable.run();
				
				// refresh the list once the swipe action has run
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						refresh();
					}
				});
			}
		};
	}
}
