/*
 * Popup of shortcut buttons: cancel, add to favorites, browse categories and navigate to a group.
 * Each button first removes the fragment and re-enables the action bar through closePopup, then
 * starts its screen. The buttons are wired in onActivityCreated from the arguments built by
 * newInstance. onManagerReady then hides buttons that the settings turn off, which relies on the
 * button fields already being assigned.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.others;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.StatusListenerDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.DevicesCategoriesActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.favorites.AddFavoriteTabActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

import java.util.ArrayList;

/**
 * Shortcut menu popup
 */
public class OthersMenuFragment extends StatusListenerDomoveaFragment {

	/**
	 * Copy of the "categoriesEnabled" argument, read in onActivityCreated.
	 */
	private boolean categoriesEnabled;
	private Button navigateButton;
	private Button categoriesButton;
	private Button favoritesButton;

	/**
	 * 
	 * @param categoriesEnabled
	 * @param group
	 * @param categoriesInt
	 *            : can be null if not filtered
	 */
	public static OthersMenuFragment newInstance(boolean categoriesEnabled,
			Group group, ArrayList<Integer> categoriesInt) {
		OthersMenuFragment fragment = new OthersMenuFragment();
		Bundle args = new Bundle();
		// The Group and the filter are stored only when non-null. The categories click reads them
		// back, so an absent Group becomes a null extra and an absent filter adds no extra.
		if (group != null) {
			args.putParcelable("Group", group);
		}
		args.putBoolean("categoriesEnabled", categoriesEnabled);
		if (categoriesInt != null) {
			args.putIntegerArrayList("categoriesFilter", categoriesInt);
		}
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(
				R.layout.smartphone_devices_othersmenufragment, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Shared by the cancel button; it only closes the popup.
		View.OnClickListener closePopup = new View.OnClickListener() {
			public void onClick(View v) {
				closePopup();
			};
		};

		Button cancelButton = (Button) getView().findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(closePopup);
		
		this.favoritesButton = (Button) getView().findViewById(R.id.add_to_favorites_button);
		this.favoritesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closePopup();
				intentHelper.goToActivity(AddFavoriteTabActivity.class);
			}
		});

		// newInstance always stores this flag; when it is false, the categories button is hidden
		// with no listener attached.
		categoriesEnabled = getArguments().getBoolean("categoriesEnabled");
		this.categoriesButton = (Button) getView().findViewById(
				R.id.categories_button);
		if (categoriesEnabled) {
			this.categoriesButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					closePopup();
					Group group = getArguments().getParcelable("Group");
					Intent intent = new Intent();
					intent.setClass(getActivity(),
							DevicesCategoriesActivity.class);
					intent.putExtra("Group", group);

					if(getArguments().containsKey("categoriesFilter")) {
						ArrayList<Integer> categoriesInt = getArguments().getIntegerArrayList("categoriesFilter");
						intent.putIntegerArrayListExtra("categoriesFilter", categoriesInt);
					}
					// The result goes to the host activity's onActivityResult with request code 0,
					// not to this fragment. The removal in closePopup is only scheduled, so
					// getActivity() and getArguments() still work here.
					getActivity().startActivityForResult(intent, 0);
				};
			});
		} else {
			// GONE also frees the button's layout space.
			this.categoriesButton.setVisibility(View.GONE);
		}

		this.navigateButton = (Button) getView().findViewById(
				R.id.navigate_to_group_button);
		this.navigateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closePopup();
				intentHelper.goToActivity(NavigateToGroupActivity.class);
			}
		});
	}

	
	@Override
	protected void onManagerReady() {
		SettingsService settingsService = manager.getBusinessService(SettingsService.class);
		// Both device shortcuts are hidden together, overriding categoriesEnabled for the
		// categories button.
		if(!settingsService.showDevicesShortcut()) {
			this.categoriesButton.setVisibility(View.GONE);			
			this.navigateButton.setVisibility(View.GONE);			
		}
		if(!settingsService.showFavoritesShortcut()) {
			this.favoritesButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Requires the host to be a DomoveaSmartphoneActionBarActivity, or the cast fails. commit()
	 * only schedules the removal, which is why the click handlers can still use the fragment after
	 * calling this.
	 */
	private void closePopup() {
		FragmentTransaction transaction;
		transaction = getActivity().getSupportFragmentManager()
				.beginTransaction();
		transaction.remove(this);
		transaction.commit();
		((DomoveaSmartphoneActionBarActivity) getActivity()).enableActionBar();
	}
}
