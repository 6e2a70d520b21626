/*
 * Shows a simple popup with a title and message supplied by the caller, plus one OK button that
 * closes it. newInstance packs both strings into the fragment arguments. onCreateView copies them
 * into fields before calling the parent, and getTitle and createContentView then read those
 * fields.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.energy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.energy.abstr.AbstractEnergyPopupFragment;

public class TotalEnergyDialogFragment extends AbstractEnergyPopupFragment {
	
	private static final String TITLEKEY = "titleKey";
	private static final String MESSAGEKEY = "messageKey";
	
	/**
	 * Passing the strings through the arguments bundle instead of fields keeps them when the
	 * framework recreates the fragment.
	 */
	public static TotalEnergyDialogFragment newInstance(String title, String message) {
		TotalEnergyDialogFragment dialogFragment = new TotalEnergyDialogFragment();
		Bundle args = new Bundle();
		args.putString(TITLEKEY, title);
		args.putString(MESSAGEKEY, message);
		dialogFragment.setArguments(args);
		return dialogFragment;
	}
	
	private MultiEnergySynthesis.EnergyTypeEnum energyType;
	
	private String title = null;
	
	private String message = null;
	
	private TextView messageView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		Bundle arguments = getArguments();
		// With no arguments, as when built with the plain constructor, the title and message stay
		// null.
		if (arguments != null) {
			title = arguments.getString(TITLEKEY);
			message = arguments.getString(MESSAGEKEY);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	protected void createContentView(LayoutInflater inflater, ViewStub viewstub) {
		viewstub.setLayoutResource(R.layout.common_devices_devicedetailfragment_total_energy_popup_dialog);
		View inflatedView = viewstub.inflate();
		messageView = (TextView) inflatedView.findViewById(R.id.message);
		messageView.setText(getMessage());
	}
	
	@Override
	protected String getTitle() {
		return title;
	}

	protected String getMessage() {
		return message;
	}
	
	@Override
	protected void buildPopupButtons() {
		// This is the only button, and clicking it simply dismisses the dialog.
		addButton(getResources().getString(R.string.ok_key), new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	
	/**
	 * Nothing needs to happen when the manager is ready.
	 */
	@Override
    protected void onManagerReady() {
	}
	
}
