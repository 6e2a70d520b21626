/*
 * Hosts the smartphone main menu and decides where each menu button leads. Once the manager is
 * ready, it looks up the default root group and wires every menu button to one of the Runnable
 * fields below, but only if that lookup returns a group. If the history service is not initialized
 * yet, it also starts a retryable background task to initialize it, and it cleans that task on
 * destroy. The left action-bar button either lays the houses picker over the menu or falls back to
 * back handling, which also disconnects from the server. Availability and notification events go
 * to the menu container only while it holds a MenuFragment.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.server.ServerService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.ui.common.connection.DisconnectFromServerAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ImageButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.tools.DataObjectAction;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.SelfBindedAsyncTask;
import com.welvera.android.domovea.tablet.ui.smartphone.automation.AutomationActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.cameras.CameraActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.dashboard7.DashboardActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.DevicesActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.EnergyActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.favorites.FavoritesActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.favorites.ModifyFavoritesActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.security.SecurityActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.sequences.SequencesActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.settings.SettingsActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.status.StatusActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;
import com.welvera.android.domovea.tablet.utils.list.ListHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MenuActivity extends DomoveaSmartphoneActionBarActivity implements DataObjectAction.DataObjectActionInterceptor {
	

	@SuppressWarnings("UnusedDeclaration")
	private static final String TAG = MenuActivity.class.getSimpleName();
	/**
	 * Created with the activity instance; onManagerReady executes it only while the history
	 * service reports it is not initialized, and onDestroy cleans it whether or not it ran.
	 */
	RetryableLoadEnergyAsyncTask loadEnergyTask = new RetryableLoadEnergyAsyncTask();

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onManagerReady and the left button both cast the fragment tagged "menu_fragment_static"
		// to MenuFragment, so that fragment is expected to exist once this layout is set.
		setContentView(R.layout.smartphone_menu_menuactivity);
	}

	@Override
	protected void onManagerReady() {
		// Services are reached only through manager, so the service lookups and button wiring
		// happen in this callback rather than in onCreate.
		super.onManagerReady();
		// The houses picker is later added into this same container, so a lookup by this id may
		// return the picker; the menu is looked up by its layout tag.
		MenuFragment menuFragment = (MenuFragment) getSupportFragmentManager().findFragmentByTag("menu_fragment_static");
		
		ItemsService itemService = manager.getBusinessService(ItemsService.class);		
		SettingsService settingsService = manager.getBusinessService(SettingsService.class);

		Group rootGroup = null;
		try {
			// The id of the root group comes from settings; a NotConnectedException is only logged
			// and leaves rootGroup null.
			rootGroup = (Group) itemService.getDataObjectById(settingsService.getDefaultGroupId());
		} catch (NotConnectedException e) {
			Log.w(TAG, "NotConnected exception ignored", e);
		}
		// Without a root group no setter below is called, so no button gets an action from this
		// activity.
		if (rootGroup != null){
			//Set boutton action
			menuFragment.setDashboardAction(goToDashboardAction);
			menuFragment.setDeviceAction(goToDeviceAction);
			menuFragment.setCameraAction(goToCamerasAction);
			menuFragment.setSequencesAction(goToSequencesAction);
			menuFragment.setHouseStatusAction(goToHouseStatusAction);
			menuFragment.setFavoritesAction(goToFavoritesAction);
			menuFragment.setSecurityAction(goToSecurityAction);
			menuFragment.setEnergyAction(goToEnergyyAction);
			menuFragment.setEnergyDevicesAction(goToEnergyDevicesAction);
		}
		HistoryService historyService = manager.getBusinessService(HistoryService.class);
		// The task runs checkInit in the background, so the history is loaded at most once per
		// service rather than on every return to the menu.
		if (!historyService.isInitialized()) {
			loadEnergyTask.execute();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		loadEnergyTask.clean();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only an intent whose reloadConfiguration extra is true triggers a reconnect; once
		// reconnected, the callback finishes this menu and opens the home activity.
		if (intent.getBooleanExtra("reloadConfiguration", false)) {
			//Reconnect
			reconnectAsyncTask.execute(new Runnable() {				
				@Override
				public void run() {
					finish();
					gotoHomeActivity();
				}
			});
		}
	}

	/**
	 * Set action on back button
	 */
	@Override
	public void onBackPressed() {
		// The default back handling runs first, then the server disconnect is started with the
		// application context, which outlives this activity.
		super.onBackPressed();
		
		DisconnectFromServerAsyncTask task = new DisconnectFromServerAsyncTask(getApplicationContext(), manager);
		task.execute();		
	}
	
	@Override
	public ButtonData getActionBarLeftButton() {
		// Left button: on a remote connection with more than one remote house it opens the houses
		// picker; a local connection, or zero or one remote house, reaches onBackPressed at the
		// end and so disconnects.
		View.OnClickListener clickListener = new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//Show houses management
				if (!isCurrentConnectionLocal()) {
					ServerService serverSvc = manager.getBusinessService(ServerService.class);
					List<Server> houses = serverSvc.getRemoteHouses();
					
					if (houses.size() > 1) {
						//Clean search text box content
						MenuFragment menuFragment = (MenuFragment) getSupportFragmentManager().findFragmentByTag("menu_fragment_static");
						// The search text is cleared and the keyboard hidden before the picker
						// covers the menu.
						menuFragment.searchTextView.setText("");
						
						//Hide keyboard
						InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
						inputManager.hideSoftInputFromWindow(menuFragment.searchTextView.getWindowToken(), 0);
						
						//Open fragment regarding the number of houses
						MenuHousesFragment fragment = MenuHousesFragment.newInstance();
						// Handed to the picker as its connection action; it closes this menu and
						// returns home.
						fragment.setConnectionAction(new Runnable() {						
							@Override
							public void run() {
								finish();
								gotoHomeActivity();
							}
						});
						FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
						// The picker is added into the menu container instead of replacing the
						// menu; the action bar stays disabled until the picker's cancel button
						// enables it again.
						ft.add(R.id.menu_fragment, fragment).show(fragment).commit();
						disableActionBar();
						// Returning here skips the onBackPressed below, so choosing a house does
						// not disconnect the current one first.
						return;
					}
				}
				onBackPressed();
			}
		};
		return new ButtonData(clickListener, getString(R.string.houses_key), false);
	}
	
	@Override
	public ImageButtonData getActionBarRightButton() {
		View.OnClickListener clickListener = new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The right button always opens the settings screen, whatever the connection type.
				intentHelper.goToActivity(SettingsActivity.class);
			}
		};
		return new ImageButtonData(R.drawable.buttons_b_energieparameter, clickListener, getString(R.string.settings_key));
	}
	

	@Override
	public CharSequence getActionBarTitle() {
		return "";
	}
	
	//****************************************
	//* ACTIONS FOR MENU BUTTON
	//****************************************
	
	private Runnable goToDeviceAction = new Runnable() {
		// Opens the devices screen at the default group, sent as the "DataObject" extra; a
		// NotConnectedException is logged and nothing starts.
		@Override
		public void run() {
			Intent intent = new Intent();
			intent.setClass(MenuActivity.this, DevicesActivity.class);
			ItemsService itemsSvc = manager.getBusinessService(ItemsService.class);
			SettingsService settingsService = manager.getBusinessService(SettingsService.class);
			Group rootGroup = null;
			try {
				rootGroup = (Group) itemsSvc.getDataObjectById(settingsService.getDefaultGroupId());
				if(rootGroup == null) {
					// Only NotConnectedException is caught, so a missing root group ends in this
					// uncaught IllegalStateException rather than starting the screen with a null
					// extra.
					throw new IllegalStateException("RootGroup is null. We call DevicesActivity with a null value in DataObject extra");
				}
				intent.putExtra("DataObject", rootGroup);
				MenuActivity.this.startActivity(intent);
			} catch (NotConnectedException e) {
				Log.w(TAG, "NotConnected exception ignored", e);
			}
		}
	};	
	
	private Runnable goToCamerasAction = new Runnable() {
		@Override
		public void run() {
			intentHelper.goToActivity(CameraActivity.class);
		}
	};

	private Runnable goToDashboardAction = new Runnable() {
		@Override
		public void run() {
			
			// The tabletDevicesActivated resource flag picks the dashboard7 screen; when it is
			// false the older dashboard package's screen opens.
			boolean isPhablet = getResources().getBoolean(R.bool.tabletDevicesActivated);

			if (isPhablet) {
				intentHelper.goToActivity(DashboardActivity.class);
			} else {
				intentHelper.goToActivity(com.welvera.android.domovea.tablet.ui.smartphone.dashboard.DashboardActivity.class);
			}
		}
	};

	private Runnable goToSequencesAction = new Runnable() {
		@Override
		public void run() {
			TimeProgramService timeProgramService = manager.getBusinessService(TimeProgramService.class);
			
			// When time programs exist the automations screen opens; otherwise the sequences
			// screen does.
			if(timeProgramService.hasTimePrograms()) {
				intentHelper.goToActivity(AutomationActivity.class);
			} else {
				intentHelper.goToActivity(SequencesActivity.class);
			}
		}
	};	

	private Runnable goToHouseStatusAction = new Runnable() {
		@Override
		public void run() {
			intentHelper.goToActivity(StatusActivity.class);
		}
	};	
	
	private Runnable goToFavoritesAction = new Runnable() {
		@Override
		public void run() {
			ItemsService itemService = manager.getBusinessService(ItemsService.class);			
			try {
				// An empty favorites list opens the modify screen instead of the list; a
				// NotConnectedException opens neither.
				if (itemService.isFavoriteListEmpty()) {
					intentHelper.goToActivity(ModifyFavoritesActivity.class);
				} else {
					intentHelper.goToActivity(FavoritesActivity.class);
				}
			} catch (NotConnectedException e) {
				Log.w(TAG, "NotConnected exception ignored", e);
			}
		}
	};
	
	private Runnable goToSecurityAction = new Runnable() {
		@Override
		public void run() {
			intentHelper.goToActivity(SecurityActivity.class);
		}
	};
	
	private Runnable goToEnergyyAction = new Runnable() {
		@Override
		public void run() {
			Intent intent = new Intent();
			intent.setClass(MenuActivity.this, EnergyActivity.class);
			ItemsService itemsSvc = manager.getBusinessService(ItemsService.class);
			SettingsService settingsService = manager.getBusinessService(SettingsService.class);
			Group defaultGroup = null;
			try {
				// Same lookup as the device action, but the group is put under the "groupkey"
				// extra for EnergyActivity.
				defaultGroup = (Group) itemsSvc.getDataObjectById(settingsService.getDefaultGroupId());
				if(defaultGroup == null) {
					throw new IllegalStateException("DefaultGroup is null. We call DevicesActivity with a null value in DataObject extra");
				}
				intent.putExtra("groupkey", defaultGroup);
				MenuActivity.this.startActivity(intent);
			} catch (NotConnectedException e) {
				Log.w(TAG, "NotConnected exception ignored", e);
			}
		}	
	};
	
	private Runnable goToEnergyDevicesAction = new Runnable() {
		@Override
		public void run() {
			ItemsService itemsSvc = manager.getBusinessService(ItemsService.class);
			SettingsService settingsService = manager.getBusinessService(SettingsService.class);
			Group defaultGroup = null;
			try {
				defaultGroup = (Group) itemsSvc.getDataObjectById(settingsService.getDefaultGroupId());
			} catch (NotConnectedException e) {
				Log.e(TAG,"unable to get the default group on dashboard for energy synthesis");
			}
			// Nothing opens if the group lookup failed or the service returned null; otherwise the
			// list is copied into an ArrayList so it can go in a parcelable list extra, with the
			// energy string as title.
			final List<? extends DataObject> energyDevices = defaultGroup != null ? itemsSvc.getEnergyDeviceListForGroup(defaultGroup) :  null ;
			if (energyDevices == null) {
				return;
			}
			intentHelper.goToActivity(DevicesActivity.class,new IntentHelper.IntentPutExtra() {
				@Override
				public void putExtra(Intent intent) {
					intent.putParcelableArrayListExtra("DataObjectList", new ArrayList<DataObject>(energyDevices));
					intent.putExtra("title", getResources().getString(R.string.energy_key));
				}
			});
		} 
	};
	
	
	
	@Override
	protected void onDisponilibityChanged() {
		super.onDisponilibityChanged();
		// Forwarding needs an instanceof check because the container's fragment can be something
		// other than the menu.
		Fragment menuFragment = getSupportFragmentManager().findFragmentById(R.id.menu_fragment);
		if (menuFragment instanceof MenuFragment) {
			((MenuFragment)menuFragment).onDisponilibityChanged();
		}
	}
	
	@Override
	protected void afterNotificationEvent() {
		super.afterNotificationEvent();
		final Fragment menuFragment = getSupportFragmentManager().findFragmentById(R.id.menu_fragment);
		if (menuFragment instanceof MenuFragment) {
			// runOnUiThread lets this hook be called from any thread while the fragment callback
			// always runs on the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					((MenuFragment)menuFragment).onNotificationEvent();

				}
			});
		}
	}
	
	@Override
	public boolean interceptAction(final DataObject dataObject) {
		
		boolean intercepted = false;
		
		// Intercepts only when tablet devices are activated and the object is neither a Camera nor
		// a Group; for those false is returned and the caller handles the action. For example, a
		// plain device opens DevicesActivity with a one-element list and true is returned.
		if (isTabletDevicesActivated()

			&& !(dataObject instanceof Camera)

				&& !(dataObject instanceof Group)

			) {

			// The new screen reuses this activity's title.
			IntentHelper.goToActivity(this, DevicesActivity.class, getTitle() , new IntentHelper.IntentPutExtra() {
				@Override
				public void putExtra(Intent intent) {
					intent.putParcelableArrayListExtra("DataObjectList", ListHelper.toArrayList(Collections.singletonList(dataObject)));
				}
			});
			
			intercepted = true;
		}
		
		return intercepted;
	}
	
	
	/**
	 * AsyncTask that initializes the history service.
	 * Retryable
	 */
	private class RetryableLoadEnergyAsyncTask extends RetryableAsyncTask<Void, LoadEnergyAsyncTask> {

		@Override
		protected LoadEnergyAsyncTask instanciateTask(Void... params) {
			// Each attempt gets a new LoadEnergyAsyncTask, since an Android AsyncTask instance can
			// execute only once.
			return new LoadEnergyAsyncTask(MenuActivity.this);
		}
	}
	/**
	 * AsyncTask that initializes the history service.
	 */
	private class LoadEnergyAsyncTask extends SelfBindedAsyncTask<Void, Void, Void> {

		private LoadEnergyAsyncTask(Context context) {
			super(context);		
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackgroundManaged(Void... params) throws Throwable {
			HistoryService service = manager.getBusinessService(HistoryService.class);
			// Any Throwable from checkInit leaves through doInBackgroundManaged's throws clause
			// and reaches doPostExecuteWithError.
			service.checkInit();
			return null;
		}
		
		@Override
		protected void doPostExecuteWithResult(Void result) {
			super.doPostExecuteWithResult(result);}

		@Override
		protected void doPostExecuteWithError(Throwable ex) {
			super.doPostExecuteWithError(ex);
		}
	}

}
