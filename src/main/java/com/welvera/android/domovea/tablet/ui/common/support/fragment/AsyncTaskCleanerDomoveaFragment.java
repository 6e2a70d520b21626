/*
 * Calls clean on the protected asyncTaskCleaner every time the fragment stops, before the
 * superclass onStop runs, so subclasses share one instance.
 */
package com.welvera.android.domovea.tablet.ui.common.support.fragment;

import com.welvera.android.domovea.tablet.ui.common.support.tools.task.AsyncTaskCleaner;

public abstract class AsyncTaskCleanerDomoveaFragment extends ImageWorkerDomoveaFragment {

	protected AsyncTaskCleaner asyncTaskCleaner = new AsyncTaskCleaner(); 
	
    @Override
	public void onStop() {
		asyncTaskCleaner.clean(); 
		super.onStop();
	}
    
}
