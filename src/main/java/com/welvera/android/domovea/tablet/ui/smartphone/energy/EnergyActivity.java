/*
 * Shows the energy synthesis for one Group passed in the launching intent, and receives the
 * callbacks of the energy display-mode menu. onCreate requires the group extra and sets the
 * layout. onManagerReady reads the optional energy type, creates an
 * EnergySynthesisContentFragment, loads the group's energy devices from ItemsService and swaps the
 * fragment into the main layout. The menu callbacks then either toggle the fragment's display mode
 * or open DevicesActivity with the loaded devices, and the action bar methods show or hide a
 * shadow view.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.energy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.AbstractButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.DevicesActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

import java.util.ArrayList;
import java.util.List;

public class EnergyActivity extends DomoveaSmartphoneActionBarActivity implements OnEnergyDisplayModeSelection {

	/**
	 * Required extra: onCreate throws if the launching intent's extras lack this key.
	 */
	public static final String GROUP_KEY = "groupkey";
	/**
	 * Optional extra: when it is absent, selectedEnergyType keeps its ELECTRIC default.
	 */
	public static final String ENERGYTYPE_INTENT_KEY = "energytypeintentkey";

	@SuppressWarnings("unused")
	private static final String TAG = EnergyActivity.class.getSimpleName();
	
	// model
	private Group group;
	private List<Device> energyDevices;
	/**
	 * Kept as ELECTRIC unless the intent supplies another type in onManagerReady.
	 */
	private MultiEnergySynthesis.EnergyTypeEnum selectedEnergyType = MultiEnergySynthesis.EnergyTypeEnum.ELECTRIC;
	
	// ui
	private EnergySynthesisContentFragment regroupementFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// initialise group key
		Bundle bundle = getIntent().getExtras();
		// Missing extras and a missing key both fail fast, before any layout is set.
		if(bundle == null || !bundle.containsKey(GROUP_KEY)) {
			throw new IllegalStateException("EnergyActivity need a Group");
		}
		// The key can still map to a null value, which is why later code checks group for null.
		this.group = (Group)bundle.getParcelable(GROUP_KEY);
				
		// layout
		setContentView(R.layout.smartphone_energy_energyactivity);
	}

	@Override
	protected void onManagerReady() {
		super.onManagerReady();
		
		// save intent parameters
		Bundle bundle = getIntent().getExtras();
		// The extras are read again here because only this method builds the fragment that needs
		// the energy type.
		if(bundle != null && bundle.containsKey(ENERGYTYPE_INTENT_KEY)) {
			this.selectedEnergyType = (MultiEnergySynthesis.EnergyTypeEnum)bundle.getParcelable(ENERGYTYPE_INTENT_KEY);
		}
		
		// set regroupement fragment
		this.regroupementFragment = EnergySynthesisContentFragment.newInstance(this.selectedEnergyType, this.group);
		
		// retrieve device list
		ItemsService service = this.manager.getBusinessService(ItemsService.class);
		// Reset to null so that, without a group, onDetailsButtonClicked does nothing.
		energyDevices = null;
		if( group != null )
			energyDevices = service.getEnergyDeviceListForGroup(group);
		
		// apply regroupement fragment
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.energy_main_layout, this.regroupementFragment);
		// commit only schedules the replace, so the next call runs it at once and the fragment is
		// attached before this method returns.
		transaction.commit();
		// attach to current layout
		fragmentManager.executePendingTransactions(); // to attach to current layout 
		
		// set the Group Name as title
		if( group != null )
			this.setTitle(this.group.objectName);
	}
	
	@Override
	public AbstractButtonData getActionBarRightButton() {
		return this.getGoToMenuImageButton();
	}
	
	@Override
	public void disableActionBar() {
		// Disabling the action bar shows the shadow view over it, and enableActionBar removes it
		// again with GONE.
		this.findViewById(R.id.actionbar_shadow_part).setVisibility(View.VISIBLE);
	}
	
	@Override
	public void enableActionBar() {
		this.findViewById(R.id.actionbar_shadow_part).setVisibility(View.GONE);
	}

	@Override
	public void onDetailsButtonClicked() {
		// Null when there was no group, so the details click is then ignored.
		if(this.energyDevices != null) {
			this.intentHelper.goToActivity(DevicesActivity.class, new IntentHelper.IntentPutExtra() {
				@Override
				public void putExtra(Intent intent) {
					// putParcelableArrayListExtra takes an ArrayList, so the List is copied into
					// one.
					intent.putParcelableArrayListExtra("DataObjectList", new ArrayList<Device>(EnergyActivity.this.energyDevices));
					intent.putExtra("title", EnergyActivity.this.getResources().getString(R.string.energy_key));
					intent.putExtra("CommandGroup", EnergyActivity.this.group);
				}
			});
		}
			
	}

	@Override
	public void displayModeButtonSelected() {
		// Relies on onManagerReady having already created regroupementFragment.
		regroupementFragment.toggleDisplayMode();
	}

}
