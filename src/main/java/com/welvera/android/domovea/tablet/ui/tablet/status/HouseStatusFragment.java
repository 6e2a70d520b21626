package com.welvera.android.domovea.tablet.ui.tablet.status;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.devices.DomoveaTabletActionBarModalPopupFragmentController;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.DomoveaTabletActionBarModalPopupFragment;

/**
 * Modal popup around the house status list. Picking a status sends it and closes the popup.
 */
public class HouseStatusFragment extends DomoveaTabletActionBarModalPopupFragment<DomoveaTabletActionBarModalPopupFragmentController> {

    private static final String LIST_TAG = "houseStatusList";

    public static HouseStatusFragment newInstance() {
        return new HouseStatusFragment();
    }

    @Override
    public View prepareContent(LayoutInflater inflater, ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.tablet_status_housestatusfragment);
        View view = viewStub.inflate();

        // After a recreation the child fragment manager has already restored the list, so it is
        // only added the first time. The click action is not saved with it, so it is set on both.
        com.welvera.android.domovea.tablet.ui.smartphone.status.HouseStatusFragment listFragment =
                (com.welvera.android.domovea.tablet.ui.smartphone.status.HouseStatusFragment) getChildFragmentManager()
                        .findFragmentByTag(LIST_TAG);
        if (listFragment == null) {
            listFragment = com.welvera.android.domovea.tablet.ui.smartphone.status.HouseStatusFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.frameLayout, listFragment, LIST_TAG)
                    .commit();
        }
        listFragment.setActionOnItemClick(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
        return view;
    }

    @Override
    protected void onManagerReady() {
        // The list fragment reads the services itself.
    }
}
