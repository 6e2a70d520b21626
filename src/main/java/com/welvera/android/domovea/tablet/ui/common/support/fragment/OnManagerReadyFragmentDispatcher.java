package com.welvera.android.domovea.tablet.ui.common.support.fragment;

import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Utility class that will notify the BindedDomoveaFragment attached when the onManagerReady callback is called.
 * The {@link OnManagerReadyFragmentDispatcher} store all children that have to be notified, and reacts to register and fired the "onManagerReady" process.   
 *
 */
public class OnManagerReadyFragmentDispatcher {
	
    /** all attached fragment that have to be notified of the onManagerReady HAVE NOT  BEEN NOTIFIED YET. */
	private final List<WeakReference<Fragment>> fragmentListToNotify = new ArrayList<WeakReference<Fragment>>();
	/** all attached fragment that have to be notified of the onRestartAndManagerReady.*/
	private final List<WeakReference<Fragment>> fragmentListToNotifyOnRestart = new ArrayList<WeakReference<Fragment>>();
	/** Tells the dispatcher that the onManagerReady has been done on parent.*/
	private boolean onManagerReadyDone = false;
	
	public OnManagerReadyFragmentDispatcher() {
	}
	
	
	/**
	 * One-way: nothing in this class resets it.
	 */
	public void setOnManagerReadyDone(){
		onManagerReadyDone = true;
	}
	
	/**
	 * Register the {@link Fragment} to the dispatcher (when the fragment is attached to the activity) 
	 * @param fragment the fragment to notify
	 */
	public void onAttachFragment(Fragment fragment){
		//create a new weak reference to avoid memory leaks, a references list in this context is very unsafe
		WeakReference<Fragment> fragmentWeakRef = new WeakReference<Fragment>(fragment);
		// The same weak reference goes into both lists. The first list is drained after binding,
		// while the restart list keeps every child.
		fragmentListToNotify.add(fragmentWeakRef);
		fragmentListToNotifyOnRestart.add(fragmentWeakRef);
	}
	
	/**
	 * Called by the parent (activity or fragment) to notify remaining children fragment (managed by this dispatcher) if 
	 * that process is needed based on parent internal state.
	 * 
	 * When the onManagerReadyDone in the parent has already been done, then it is useless to wait further, and all children will be notified.
	 * 
	 * When the onManagerReadyDone of the parent has not been done, then this means that we have to postpone that process and wait 
	 * that the parent fire it. 
	 */
	public void notifyRemainingFragmentsIfNeeded(){
		// Before the parent is ready this does nothing. Children wait until the parent calls again
		// after setting the flag.
		if(onManagerReadyDone){
			//the parent has done the «onManagerReady», then call immediately all child still alive
			List<Fragment> fragmentList = getFragmentsToNotify(fragmentListToNotify);
			for(Fragment fragment : fragmentList){
				if(fragment instanceof BindedDomoveaFragment){
					((BindedDomoveaFragment) fragment).doBindManager();
				}
			}
			// Only the children just bound are removed; cleared or detached entries stay in the
			// list.
			clearFragments(fragmentList);
		}
	}

	public void notifyFragmentsForRestart(){
		if(onManagerReadyDone){
			List<Fragment> fragmentList = getFragmentsToNotify(fragmentListToNotifyOnRestart);
			for(Fragment fragment : fragmentList){
				if(fragment instanceof BindedDomoveaFragment){
					((BindedDomoveaFragment) fragment).doOnRestartAndManagerReady();
				}
			}
			
		}
	}
	
	/**
	 * Returns a new list holding only children still referenced and added. The source list is left
	 * unchanged.
	 */
	private static List<Fragment> getFragmentsToNotify(List<WeakReference<Fragment>> fragmentWeakRefList){
		List<Fragment> fragmentList = new ArrayList<Fragment>();
		WeakReference<Fragment> fragmentWeakRef;
		Fragment f; 
		for(Iterator<WeakReference<Fragment>> iterator = fragmentWeakRefList.iterator(); iterator.hasNext();){
			fragmentWeakRef = iterator.next();
			f = fragmentWeakRef.get();
			//copy again for only alive references
			if(f != null && f.isAdded()){
		    	fragmentList.add(f);
			}
		}
		return fragmentList;
	}
	
	private void clearFragments(List<Fragment> fragmentList){
		WeakReference<Fragment> fragmentWeakRef;
		Fragment f; 
		for(Iterator<WeakReference<Fragment>> iterator = fragmentListToNotify.iterator(); iterator.hasNext();){
			fragmentWeakRef = iterator.next();
			f = fragmentWeakRef.get();
			// Matched with List.contains, which uses equals; cleared references are never removed
			// here.
			if(f != null && fragmentList.contains(f)){
				iterator.remove();
			}
		}
	}

}
