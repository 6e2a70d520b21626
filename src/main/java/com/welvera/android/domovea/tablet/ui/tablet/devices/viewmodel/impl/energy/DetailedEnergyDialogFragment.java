/*
 * Shows a popup dialog with a main message, a detail title and a detail message, closed by a
 * single OK button. newInstance packs the four strings into the arguments bundle, and onCreateView
 * copies them into fields before delegating to the superclass. createContentView then fills the
 * inflated layout from those fields, while getTitle hands the stored title to the superclass.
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

public class DetailedEnergyDialogFragment extends
        AbstractEnergyPopupFragment {

    /**
     * Bundle keys written by newInstance and read back by onCreateView; changing one side without
     * the other leaves the matching field null.
     */
    private static final String TITLEKEY = "titleKey";
    private static final String MESSAGEKEY = "messageKey";

    private static final String DETAILTITLEKEY = "detailTitleKey";
    private static final String DETAILMESSAGEKEY = "detailMessageKey";

    private String title;
    private String message;

    private String detailTitle;
    private String detailMessage;

    private TextView messageView;
    private TextView detailTitleView;
    private TextView detailMessageView;

    @SuppressWarnings("hiding")
    private MultiEnergySynthesis.EnergyTypeEnum energyType;

    /**
     * The strings travel in the arguments bundle set through setArguments rather than in
     * constructor parameters, and are read back in onCreateView; a null argument is stored as null
     * and ends up as a null field.
     */
    public static DetailedEnergyDialogFragment newInstance(String title, String message, String detailTitle,
            String detailMessage) {
        DetailedEnergyDialogFragment fragment = new DetailedEnergyDialogFragment();
        Bundle args = new Bundle();
        args.putString(TITLEKEY, title);
        args.putString(MESSAGEKEY, message);
        args.putString(DETAILTITLEKEY, detailTitle);
        args.putString(DETAILMESSAGEKEY, detailMessage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments bundle all four fields stay null; reading happens before the super
        // call so the fields are set before delegating.
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString(TITLEKEY);
            message = args.getString(MESSAGEKEY);
            detailTitle = args.getString(DETAILTITLEKEY);
            detailMessage = args.getString(DETAILMESSAGEKEY);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onManagerReady() {
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewStub viewStub) {
        // Inflates the popup body into the stub handed in; the three text views are looked up in
        // that inflated view, so the lookups must follow inflate().
        viewStub.setLayoutResource(R.layout.common_devices_devicedetailfragment_detailed_energy_popup_dialog);
        View view = viewStub.inflate();

        messageView = (TextView) view.findViewById(R.id.message);
        messageView.setText(getMessage());

        detailTitleView = (TextView) view.findViewById(R.id.detail_title);
        detailTitleView.setText(detailTitle);

        detailMessageView = (TextView) view.findViewById(R.id.detail_message);
        detailMessageView.setText(detailMessage);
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
        // The only button uses the OK label from resources, and its click just dismisses this
        // dialog.
        addButton(getResources().getString(R.string.ok_key), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailedEnergyDialogFragment.this.dismiss();
            }
        });
    }
}
