package com.welvera.android.domovea.tablet.ui.common.support.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.activity.DomoveaActionBarActivity;

/**
 * A list to pick one item from, laid over the screen. While it is shown, the host's action bar is
 * disabled (unless told otherwise); {@link #closeFragment()} removes it and enables the bar again.
 * The subclass fills {@link #listView} in onManagerReady.
 */
public abstract class ChooseFragment extends BindedDomoveaFragment {

	protected ListView listView;

	private boolean disableActionBar = true;

	/**
	 * Whether the host's action bar is disabled while the list is shown; true by default. Call it
	 * before the fragment is added.
	 */
	public void setDisableActionBar(boolean disableActionBar) {
		this.disableActionBar = disableActionBar;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.common_support_choosefragment, container, false);
		listView = (ListView) view.findViewById(R.id.listView);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (disableActionBar && getActivity() instanceof DomoveaActionBarActivity) {
			((DomoveaActionBarActivity) getActivity()).disableActionBar();
		}
	}

	/**
	 * Removes the list and enables the action bar again.
	 */
	protected void closeFragment() {
		FragmentActivity activity = getActivity();
		if (getFragmentManager() != null) {
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.remove(this);
			transaction.commit();
		}
		if (disableActionBar && activity instanceof DomoveaActionBarActivity) {
			((DomoveaActionBarActivity) activity).enableActionBar();
		}
	}
}
