package com.welvera.android.domovea.tablet.ui.common.support.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.support.activity.BindedDomoveaActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.favorites.FavoritesActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.favorites.ModifyFavoritesActivity;

import java.lang.ref.WeakReference;

/**
 * The {@link BindedDomoveaFragment} class is a DomoveaFragment that need to be binded to the Manager singleton
 * This class will check that the Manger is ready and call the onManagerReady function when it is ready.
 * <p></p>
 * Regarding the framework lifecycle, 2 cases are distinguished: 
 * <br/> -> 1/ The first case corresponds to a fragment/activity that is simply being created the first time. In that case, the manager will be used in its normal flow, asynchronously, meaning that the execution depends on the manager internals. 
 * 	It is meant that the manager is "cold" - in opposition to " hot" when already initialized. 
 * <br/> -> 2/ The second case corresponds to a fragment/activity that was previously visible (but not active). In that case, the static "sharedManagerWeakReference" is checked which will hold a weak reference to the latest created manager.
 *  If there is a reference and it is still beeing managed by the OS (!= null and state == ready) that means the manager is "hot" and available, so it is directly bound to the local manager reference. In that scenario, no asynchronous process is needed.    
 * */
public abstract class BindedDomoveaFragment extends DomoveaFragment {
	
	private static final String BINDEDDOMOVEA_ACTIVITY_BINDING = "BindedDomoveaFragment must be attached to BindedDomoveaActivity";
	private static final String BINDEDDOMOVEA_FRAGMENT_BINDING = "Nested BindedDomoveaFragment must be attached to BindedDomoveaFragment";
	private static final String TAG = BindedDomoveaFragment.class.getSimpleName(); 
	
	// Shared manager references (between all activity)
	// WeakReference avoids memory loose even if fragment refer to this shared reference
	// If the reference has been cleared, then we have to wait for asynchronous manager connection (cold strategy)
	private static WeakReference<Manager> sharedManagerWeakReference = null;
	/**
	 * Guards every read and write of sharedManagerWeakReference, which the binder callback and
	 * doBindManager both touch.
	 */
	private static final Object sharedManagerLock = new Object(); 

	// Local manager reference 
	// The associated Manager instance
	protected Manager manager;	
	// Set to true if the onManagerReady has already been called on this particular instance
	private boolean onManagerReadyDone = false; 
	// Flag that keep trace if the service has to be unbind when the fragment is destroyed  
	private boolean needUnbind = false;  		
	// Flag that tells if we are on the FastTrack or not
	// FastTrack is enabled only if the fragment has been recreated (for various reasons) while
	// the reference to the manager is still available.
	private boolean isFastTrack = false; 
	// True if this fragment is start/resume by user navigation
	boolean isReturnFromBackStack = false;

	// Dispatches the manager ready state to the nested fragments
	private OnManagerReadyFragmentDispatcher onManagerReadyFragmentDispatcher = new OnManagerReadyFragmentDispatcher();
	
	
    /** Defines callbacks for service binding, passed to bindService() */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                IBinder service) {
            // We've bound to LocalService, cast the IBinder and get LocalService instance
            Manager.LocalBinder binder = (Manager.LocalBinder) service;
            manager = binder.getService();
            synchronized(sharedManagerLock){
            	// Replaced when it is empty, cleared, or points at a different manager, so it
            	// always tracks the most recently bound instance.
            	if(sharedManagerWeakReference == null || sharedManagerWeakReference.get() == null
            			|| sharedManagerWeakReference.get() != manager){
            		// Update the shared reference (if the reference has been cleared)
            		sharedManagerWeakReference = new WeakReference<Manager>(manager);
            	}

            }
            // On the fast track, onResume already runs performOnManagerReady, and calling it here
            // as well would run it twice.
            if(!isFastTrack){
            	// Perform action only if NOT the fast track
            	performOnManagerReady();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
        	// Until the service reconnects, code reading manager may see null.
        	manager = null;
        }
        
    };
    
	@Override
	public void onAttach(Activity activity){
		super.onAttach(activity);
		//check the status of the activity
		if(!(activity instanceof BindedDomoveaActivity)){
			throw new IllegalStateException(BINDEDDOMOVEA_ACTIVITY_BINDING);
		}
		// A nested fragment registers with its parent's dispatcher, so it is bound only once the
		// parent has finished onManagerReady.
		Fragment parentFragment = getParentFragment();
		if(parentFragment != null){
			//the fragment is a fragment child, the parent will be notified if needed
			if(!(parentFragment instanceof BindedDomoveaFragment )){
				throw new IllegalStateException(BINDEDDOMOVEA_FRAGMENT_BINDING);
			}
			//we are attached to the parent, so notify it
			((BindedDomoveaFragment) parentFragment).onAttachNestedFragment(this);
		}
	}
	
	public void onAttachNestedFragment(Fragment fragment){
		//we are attached to the parent, so add the fragment to the dispatcher
		onManagerReadyFragmentDispatcher.onAttachFragment(fragment);
	}
	
	public void notifyRemainingNestedFragmentsIfNeeded(){
		onManagerReadyFragmentDispatcher.notifyRemainingFragmentsIfNeeded();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		//this fragment is ready, let the activity or the parent fragment notify it if needed
		Fragment parentFragment = getParentFragment();
		// The parent's dispatcher binds this fragment only after the parent's onManagerReady has
		// run. Before that, the call does nothing and the parent binds it later.
		if(parentFragment == null){
			BindedDomoveaActivity activity = (BindedDomoveaActivity) getActivity();
			activity.notifyRemainingFragmentsIfNeeded();
		}else{
			((BindedDomoveaFragment) parentFragment).notifyRemainingNestedFragmentsIfNeeded();
		}
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Two paths. On the first resume on the fast track, onManagerReady runs here because the
		// service callback skips it. On a return after the view was destroyed, it runs again for
		// the new view.
		if(isFirstResume() && isFastTrack){
			//Launch the onManagerReady immediately
			//If the manager is not already there, throw an exception, 
            //this case must not happen since if the manager is ready, there is a hot reference to show its state
			if(manager == null){
				throw new IllegalStateException("FastTrack and no manager available");
			}else{
				performOnManagerReady();
			}
		}else if(isReturnFromBackStack){
			performOnManagerReady();
			isReturnFromBackStack = false; 
		}

	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The fragment survives without its view, so the next onResume reruns
		// performOnManagerReady.
		isReturnFromBackStack = true;
	}

	@Override
	public void onDestroy() {
		// Cleared so that no later resume reruns onManagerReady. Unbinding happens before the
		// superclass teardown.
		isReturnFromBackStack = false; 
		doUnbindManagerIfNeeded();
		super.onDestroy();
	}
	
	public final void doBindManager(){
		// Does nothing unless the fragment is added. The shared manager is adopted only while not
		// resumed, and only if it is still alive and ready. The service is bound in every case, so
		// onServiceConnected still refreshes manager and the shared reference.
		if(isAdded()){
			if(!isResumed()){
				//Only check for shared reference if and only if we are starting fragment (as oppose to return to the fragment after the state has been restored)
				synchronized(sharedManagerLock){
					if(sharedManagerWeakReference != null){
						Manager sharedManager = sharedManagerWeakReference.get();
						if(sharedManager != null && sharedManager.isReady()){
							this.manager = sharedManager ;
							this.isFastTrack = true; 
						}
					}
				}
			}
	        // Bind to Manager
	        Intent intent = new Intent(ctx, Manager.class);
	        ctx.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	        needUnbind = true;
		}
	}

	private void doUnbindManagerIfNeeded(){
		// Unbinds only after doBindManager has bound, since unbindService on a connection that was
		// never bound throws IllegalArgumentException.
		if(needUnbind){
			ctx.unbindService(connection);
			needUnbind = false;
		}
	}
	
	// ----------------- manager ready state management -------------------------
	
	protected final void performOnManagerReady(){
		// If the fragment is no longer added, only a warning is logged. Order matters:
		// beforeOnManagerReady prepares state before onManagerReady, and the dispatcher flag must
		// be set before notifying, because notification is skipped while the flag is false.
		if(isAdded()){
			beforeOnManagerReady();
			onManagerReady();
			//set the onManagerReady is done and notify children in UIDispatcher that onManagerReady is done.
			onManagerReadyDone = true; 
			onManagerReadyFragmentDispatcher.setOnManagerReadyDone();	
			onManagerReadyFragmentDispatcher.notifyRemainingFragmentsIfNeeded();
		}else{
			Log.w(TAG, "BindedDomoveaFragment detached during binding");
		}
	}
	
	protected void beforeOnManagerReady(){}
	
	/**
	 * Check that the fragment is restarted (not just started for the first time) and that the manager is ready 
	 * @return True if both conditions are sets 
	 */
	protected boolean isRestartedAndManagerReady(){
		// False until onManagerReady has run once and the fragment has been stopped at least once.
		return isRestarted() && onManagerReadyDone;
	}
 
	/**
	 * Check if the manager is ready 
	 * @return True if onManagerReady has been done
	 */
	protected boolean isManagerReady(){
		return onManagerReadyDone;
	}
		
	/**
	 * Check that the fragment is restarted (not just started for the first time) and that the connection is up and running   
	 * @return True if both conditions are sets 
	 */
	protected boolean isRestartedAndConnected(){
		// Returns false without touching manager unless the conditions hold.
		boolean connected = false; 
		if(isRestartedAndManagerReady()){
			ConnectionService connectionService = manager.getBusinessService(ConnectionService.class); 
			connected = connectionService.isConnected();
		}
		
		return connected; 
	}
	
	protected boolean isConnected(){
		boolean connected = false; 
		// After onManagerReady, manager is dereferenced, so it must be non-null here.
		if(isManagerReady()){
			ConnectionService connectionService = manager.getBusinessService(ConnectionService.class); 
			connected = connectionService.isConnected();
		}
		
		return connected; 
	}
	
	protected abstract void onManagerReady();
	
	public final void doOnRestartAndManagerReady(){
		// Runs the subclass hooks, then pushes the restart to nested fragments that are still
		// added. Unlike the first notification, the restart list is not cleared after dispatch.
		if(isAdded()){
			beforeOnRestartAndManagerReady();
			onRestartAndManagerReady();
			//notify children in UIDispatcher that onRestartAndManagerReady is done.
			onManagerReadyFragmentDispatcher.notifyFragmentsForRestart();			
		}
		
	}
	protected void beforeOnRestartAndManagerReady(){}

	protected void onRestartAndManagerReady(){}
	
	// Opens the favorites, or their edition screen when there is none yet
	protected Runnable goToFavoritesAction = new Runnable() {

		@Override
		public void run() {
			// Requires manager to be set.
			ItemsService itemService = manager.getBusinessService(ItemsService.class);
			boolean isFavoriteListEmpty;
			try {
				isFavoriteListEmpty = itemService.isFavoriteListEmpty();
				if(isFavoriteListEmpty){
					intentHelper.goToActivity(ModifyFavoritesActivity.class);
				}else{
					intentHelper.goToActivity(FavoritesActivity.class);
				}
			} catch (NotConnectedException e) {
				// When not connected, no screen is opened.
				Log.w(TAG, "NotConnected exception ignored", e); 
			}		
		}
	};
 

}
