/*
 * A menu overlay with three buttons that forwards the user's choice to its host activity and then
 * removes itself. newInstance stores the current display mode and the hide flag as arguments, and
 * onCreate reads them back. onAttach requires the host to implement OnEnergyDisplayModeSelection
 * and keeps it as the delegate. onCreateView finds the buttons, applies any saved display mode and
 * sets the toggle's label or hides it. onActivityCreated binds the clicks, and each click goes
 * through closeEnergyMenu, which removes the fragment and re-enables the host's action bar.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.energy;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;

public class EnergyDisplayModeMenuFragment extends BindedDomoveaFragment {
	
	/**
	 * Saved only in the arguments, so it comes back from there after recreation.
	 */
	private static final String HIDE_DISPLAYMODE_KEY = "hideDisplayModeButton";
	/**
	 * Used both as an argument key and as the saved-state key, so a saved value overrides the
	 * argument.
	 */
	private static final String USAGE_REGROUPEMENT_KEY = "isUsageDisplayed";
	@SuppressWarnings("unused")
	private static final String LOG_TAG = EnergyDisplayModeMenuFragment.class.getSimpleName();
	
//	ui
	private Activity activity;
	private Button displayModeButton;
	private Button detailsButton;
	private Button cancelButton;
	

//	container activity
	private OnEnergyDisplayModeSelection delegate;
		
	/**
	 * 0 labels the toggle as uses and 1 as gatherings; any other value leaves the layout's text on
	 * the button.
	 */
	private int currentDisplayMode;
	private boolean hideDisplayModeButton = false;
	
	
	
	// factory
	public static EnergyDisplayModeMenuFragment newInstance(int currentDisplayMode, 
			boolean hideDisplayModeButton) {
		// Values go into the arguments bundle rather than fields, and onCreate throws without it.
		EnergyDisplayModeMenuFragment energyMenuFragment = new EnergyDisplayModeMenuFragment();
		
		Bundle fragmentArgs = new Bundle();
		fragmentArgs.putInt(USAGE_REGROUPEMENT_KEY, currentDisplayMode);
		fragmentArgs.putBoolean(HIDE_DISPLAYMODE_KEY, hideDisplayModeButton);
		
		energyMenuFragment.setArguments(fragmentArgs);
		
		return energyMenuFragment;
	}
	
	/*
	 * LifeCycle
	 */

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		
		// initialise delegate
		try {
			// A host that does not implement the interface fails here at attach time, not later on
			// the first click.
			this.delegate = (OnEnergyDisplayModeSelection) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnEnergyDiplayModeSelected");
		}
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so closeEnergyMenu does nothing once the fragment is detached.
		this.delegate = null;
	}
	
	
	// LIFE CYCLE
	@Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		// initialise fragment with arguments
		Bundle args = this.getArguments();
		if(args == null) {
			throw new IllegalStateException("arguments must be provided");
		}
		// getInt and getBoolean return 0 and false for missing keys, so an empty bundle gives
		// usage mode with the button shown.
		this.currentDisplayMode = args.getInt(USAGE_REGROUPEMENT_KEY);
		this.hideDisplayModeButton = args.getBoolean(HIDE_DISPLAYMODE_KEY);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.common_energy_multienergymenufragment, null);
		
		// retrieve buttons
		displayModeButton = (Button) view.findViewById(R.id.energy_display_mode_button);
		detailsButton = (Button) view.findViewById(R.id.energy_detail_button);
		cancelButton = (Button) view.findViewById(R.id.cancel_button);
		
		// Restores only the display mode; the hide flag keeps its argument value.
		if(savedInstanceState != null) {
			this.restoreFragmentSettings(savedInstanceState);
		}
		
		this.initButtonState();
		
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Bound here, after onCreateView has found the buttons and onAttach has set the delegate.
		this.bindActions();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		this.saveFragmentSettings(outState);
	}
	
	@Override
	protected void onManagerReady() {
		// do nothing until now
	}
	
	
	/*
	 * View
	 */
	
	/**
	 * bind events to buttons
	 */
	private void bindActions() {
		// display mode button
		displayModeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The delegate acts first, then the menu closes; closing first would null-check a
				// delegate that is still set but remove the menu before the action.
				delegate.displayModeButtonSelected();
				closeEnergyMenu();
			}
		});
		// display details
		detailsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				delegate.onDetailsButtonClicked();
				closeEnergyMenu();
			}
		});
		// cancel button
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeEnergyMenu();
			}
		});
	}

	/**
	 * utility method that close the energy menu view
	 */
	private void closeEnergyMenu() {
		// After onDetach the delegate is null, so a late click neither removes the fragment nor
		// touches the action bar.
		if (delegate != null) {
			FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.remove(EnergyDisplayModeMenuFragment.this);
			// Hides the shadow view that the host shows while the menu is open.
			delegate.enableActionBar();
			transaction.commit();
			// Runs the removal at once instead of leaving it scheduled.
			this.getActivity().getSupportFragmentManager().executePendingTransactions(); // execute transaction
		}
	}
	
	
	/*
	 * UTILITY
	 */
	
	private void saveFragmentSettings(Bundle savedInstanceState) {
		if(savedInstanceState != null) {
			savedInstanceState.putInt(USAGE_REGROUPEMENT_KEY, this.currentDisplayMode);
		}
		else {
			// A null outState is treated as an error instead of being skipped.
			throw new IllegalStateException("saved state is null. IT MUSN'T");
		}
	}

	private void restoreFragmentSettings(Bundle savedInstanceState) {
		this.currentDisplayMode = savedInstanceState.getInt(USAGE_REGROUPEMENT_KEY);
	}
	
	private void initButtonState() {
		// When hidden, the button is removed from the layout and its label is never set.
		if(this.hideDisplayModeButton) {
			displayModeButton.setVisibility(View.GONE);
		}
		else {
			// 0 = usage, 1 = gatherings
			switch (this.currentDisplayMode) {
			case 0:
				this.displayModeButton.setText(this.getResources().getText(R.string.energy_uses));
				break;
			case 1:
				this.displayModeButton.setText(this.getResources().getText(R.string.energy_gatherings));
				break;
			}
		}
	}

}
