/*
 * Tracks up to three subscriptions, one each for the status, resource and history listeners,
 * together with the service each was subscribed to, so each can be unsubscribed from that same
 * service. Each register method throws if its slot is already taken. onDestroy unsubscribes all
 * three before ImageWorkerDomoveaFragment stops its workers and BindedDomoveaFragment unbinds the
 * manager.
 */
package com.welvera.android.domovea.tablet.ui.common.support.fragment;

import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.HistorySubsetListener;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.ResourceSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;

/**
 * The {@link StatusListenerDomoveaFragment} keeps track of the status, resource and history listeners
 * registered by the fragment, so that they can be unsubscribed.
 *
 */
public abstract class StatusListenerDomoveaFragment extends AsyncTaskCleanerDomoveaFragment {

	/**
	 * Each listener field is set by its register method and nulled by its unregister method; the
	 * service field beside it is not cleared.
	 */
	private StatusSubsetListenerImpl statusListener; 
	private StatusService statusService;
	private ResourceSubsetListenerImpl resourceListener;
	private ResourceService resourceService;
	private HistorySubsetListener historyListener; 
	private HistoryService historyService;
	
	protected void registerStatusListener(final StatusSubsetListenerImpl statusListener, StatusService statusService){
		if(this.statusListener != null){
			throw new IllegalStateException("Auto handled status listener already registered.");
		}
		// The service is stored next to the listener so that unsubscribing targets the service it
		// was subscribed to.
		this.statusListener = statusListener;
		this.statusService = statusService;
		statusService.subcribeToDeviceStatus(statusListener);
	}
	
	/**
	 * Same single-slot rule as the status listener, with its own field pair.
	 */
	protected void registerResourceStatusListener(final ResourceSubsetListenerImpl resourceStatusListener, ResourceService resourceService){
        if(resourceListener != null){
            throw new IllegalStateException("Auto handled resource status listener already registered.");
        }
        resourceListener = resourceStatusListener;
        this.resourceService = resourceService;
        resourceService.subcribeToDeviceStatus(resourceStatusListener);
	}
	
	protected void registerHistoryStatusListener(final HistorySubsetListener hsitorySubsetListener, HistoryService historyService){
        if(historyListener != null){
            throw new IllegalStateException("Auto handled resource status listener already registered.");
        }
        historyListener = hsitorySubsetListener;
        this.historyService = historyService;
        historyService.subcribeToDeviceStatus(hsitorySubsetListener);
	}
	
	/**
	 * Does nothing when no status listener is held, so calling it twice or before registering has
	 * no effect.
	 */
	protected void unregisterStatusListener(){
		if(statusListener != null){
			statusService.unsubscribeToDeviceStatus(statusListener);
			// Clearing the field frees the slot so registerStatusListener can be called again.
			statusListener = null;
		}
	}
	
	/**
	 * Each unregister method is null-guarded and clears only its own slot, so the three can be
	 * called in any order.
	 */
	protected void unregisterHistoryStatusListener(){
		if(historyListener != null){
			historyService.unsubscribeToDeviceStatus(historyListener);
			historyListener = null;
		}
	}
	
	protected void unregisterResourceStatusListener(){
		if(resourceListener != null){
			resourceService.unsubscribeToDeviceStatus(resourceListener);
			resourceListener = null;
		}
	}

	
	@Override
	public void onDestroy() {
        // Status, resource and history listeners are unsubscribed before the superclass teardown
        // runs.
        unregisterStatusListener();
        unregisterResourceStatusListener();
        unregisterHistoryStatusListener();
		super.onDestroy();
	}
	



}
