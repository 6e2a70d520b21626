/*
 * Keeps at most one archive listener registered on a resource service and removes it when the
 * fragment is destroyed, so subclasses only need to register it.
 */
package com.welvera.android.domovea.tablet.ui.common.support.fragment;

import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.resource.UIArchiveListener;

public abstract class ArchiveListenerDomoveaFragment extends StatusListenerDomoveaFragment {

	private UIArchiveListener archiveListener;
    private ResourceService resourceService;

	protected void registerArchiveListener(ResourceService resourceService, UIArchiveListener archiveListener){
        // A second registration while one is held throws; call unregisterArchiveListener first to
        // replace it.
        if(this.archiveListener != null){
            throw new IllegalStateException("Auto handled archive listener already registered.");
        }
        // A null service or listener is ignored without error, and nothing is registered.
        if(resourceService != null && archiveListener != null){
            this.resourceService = resourceService;
            this.archiveListener = archiveListener;
            resourceService.addArchiveListener(archiveListener);
        }
	}

	protected void unregisterArchiveListener(){
        if(archiveListener != null){
            resourceService.removeArchiveListener(archiveListener);
            archiveListener = null;
        }
	}

	@Override
	public void onDestroy() {
        unregisterArchiveListener();
		super.onDestroy();
	}

}
