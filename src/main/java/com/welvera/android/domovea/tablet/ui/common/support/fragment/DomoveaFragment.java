/*
 * Base fragment that keeps the attached activity as its context and an IntentHelper, stores the
 * saved state bundle, and tracks lifecycle flags that subclasses query to tell a first start or
 * resume from a restart.
 */
package com.welvera.android.domovea.tablet.ui.common.support.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;

public abstract class DomoveaFragment extends Fragment {

	protected Context ctx;
	protected IntentHelper intentHelper;
	
	protected Bundle savedInstanceState; 
	
	private boolean firstStart = true;
	private boolean firstResume = true;
	/**
	 * firstResumeSinceRestart is cleared on pause and set again on stop, so it is true only until
	 * the first pause after each start.
	 */
	private boolean firstResumeSinceRestart = true;
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		ctx = activity;
		intentHelper = new IntentHelper(activity, activity.getTitle());
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.savedInstanceState = savedInstanceState; 
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// ctx is null after detach, so code that uses it after that point gets a
		// NullPointerException.
		ctx = null;
	}

	
	@Override
	public void onPause() {
		this.firstResume = false;
		this.firstResumeSinceRestart = false; 
		super.onPause();
	}
	
	@Override
	public void onStop() {
		this.firstStart = false;
		this.firstResumeSinceRestart = true; 
		super.onStop();
	}
	
	protected boolean isRestarted(){
		return !firstStart; 
	}
	
	protected boolean isFirstResume(){
		return firstResume; 
	}
	
	protected boolean isFirstResumeSinceRestart(){
		return firstResumeSinceRestart; 
	}
	

	
}
