/*
 * Shows a single-choice list of strings under a header for the device and reports the chosen
 * position back to the hosting activity. The arguments SelectedIndex, ModelList and Device are set
 * by newInstance and read in onManagerReady. That method uses iconUtils from onCreate and the
 * views found in onViewCreated, so it relies on both having run. On selection it sets RESULT_OK
 * with an "Index" extra and finishes the activity.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.energy.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.IconUtils;
import com.welvera.android.domovea.tablet.ui.common.multienergy.view.SelectListAdapter;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.ImageWorkerDomoveaFragment;

import java.util.ArrayList;

public class EnergySettingsListFragment extends ImageWorkerDomoveaFragment {
	private ListView listView;

	private TextView deviceName;
	private TextView deviceDescription;
	private ImageView deviceImage;
	private View deviceLayout;
	private IconUtils iconUtils;

	public static EnergySettingsListFragment newInstance(int selectedIndex, ArrayList<String> modelList, Device device) {
		EnergySettingsListFragment fragment = new EnergySettingsListFragment();

		Bundle args = new Bundle();
		args.putInt("SelectedIndex", selectedIndex);
		args.putStringArrayList("ModelList", modelList);
		args.putParcelable("Device", device);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built from the image and resource workers of the base fragment; used to load the device
		// icon asynchronously.
		iconUtils = new IconUtils(imageWorker, resourceWorker, resourceIdByNameResolver);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.smartphone_energy_energysettingslistfragment, null);
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);

		listView = (ListView) v.findViewById(R.id.list_view);
		deviceImage = (ImageView) v.findViewById(R.id.image);
		deviceName = (TextView) v.findViewById(R.id.device_name);
		deviceDescription = (TextView) v.findViewById(R.id.device_description);
		deviceLayout = v.findViewById(R.id.device_layout);
	}

	@Override
	protected void onManagerReady() {
		// Get the arguments
		Bundle bundle = getArguments();
		int selectedIndex = bundle.getInt("SelectedIndex");
		final ArrayList<String> modelList = bundle.getStringArrayList("ModelList");
		Device device = bundle.getParcelable("Device");

		// With no device the whole header is set to GONE, so it takes no space.
		if (device != null) {
			iconUtils.asyncloadDataObjectIcon(device, deviceImage);
			deviceName.setText(device.objectName);
			deviceDescription.setText(device.getDescription(manager.getBusinessService(ItemsService.class).getDirectParents(device, true)));
		} else {
			deviceLayout.setVisibility(View.GONE);
		}

		// Each string is its own display label.
		final SelectListAdapter<String> adapter = new SelectListAdapter<String>(ctx, modelList, R.layout.smartphone_energy_energysettingslistcell) {

			@Override
			public String getName(String model) {
				return model;
			}
		};

		// Associate the adapter
		listView.setAdapter(adapter);
		// The adapter also handles item clicks, which change the selection.
		listView.setOnItemClickListener(adapter);

		// Set the selected item, this must be after adapter association
		adapter.setSelectedItem(modelList.get(selectedIndex));

		// Add a listener to send the model when ready
		adapter.setListener(new SelectListAdapter.Listener() {

			@Override
			public void onSelectionChanged(Object model) {
				// Return the position in a intent
				Intent resultIntent = new Intent();
				// indexOf returns the first equal entry. With ["A","B","A"], choosing the third
				// row returns 0.
				resultIntent.putExtra("Index", modelList.indexOf(adapter.getSelectedItem()));
				getActivity().setResult(Activity.RESULT_OK, resultIntent);

				// Finish the activity
				getActivity().finish();
			}
		});
	}
}
