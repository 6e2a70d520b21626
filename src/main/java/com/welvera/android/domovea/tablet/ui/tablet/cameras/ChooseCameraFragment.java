/*
 * Fills a modal popup with a camera list. prepareContent inflates the layout into the stub and
 * keeps its ListView. onManagerReady loads the IP and PTZ cameras from ItemsService, orders them,
 * and binds a ChooseCameraAdapter as both adapter and click listener. onManagerReady therefore
 * needs the ListView from prepareContent, and it hands the adapter whatever chooseCameraAction
 * holds at that moment.
 */
package com.welvera.android.domovea.tablet.ui.tablet.cameras;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.devices.DomoveaTabletActionBarModalPopupFragmentController;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.DomoveaTabletActionBarModalPopupFragment;
import com.welvera.android.domovea.tablet.ui.smartphone.cameras.ChooseCameraAdapter;
import com.welvera.android.domovea.tablet.ui.smartphone.cameras.tools.navigation.ChooseCameraAction;

import java.util.List;

/**
 * Popup listing the IP and PTZ cameras. Picking one runs the action and closes the popup.
 */
public class ChooseCameraFragment extends DomoveaTabletActionBarModalPopupFragment<DomoveaTabletActionBarModalPopupFragmentController> {

    /**
     * Wrapped action handed to the adapter. It stays null until setChooseCameraAction is called.
     */
    private ChooseCameraAction chooseCameraAction;

    private ListView cameraListView;

    public static ChooseCameraFragment newInstance() {
        return new ChooseCameraFragment();
    }

    /**
     * Wraps the caller's action so the popup closes after a camera is picked. It must be set
     * before onManagerReady, which hands this wrapped field to the adapter.
     */
    public void setChooseCameraAction(final ChooseCameraAction chooseCameraAction) {
        this.chooseCameraAction = new ChooseCameraAction() {

            @Override
            public void run(Camera camera) {
                // The picked camera goes unchanged to the caller's action, and only then is the
                // popup dismissed.
                chooseCameraAction.run(camera);
                dismiss();
            }
        };
    }

    @Override
    public View prepareContent(LayoutInflater inflater, ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.tablet_camera_choosecamerafragment);
        View view = viewStub.inflate();
        cameraListView = (ListView) view.findViewById(R.id.listView);
        return view;
    }

    @Override
    protected void onManagerReady() {
        ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        // Only IP_CAMERA and PTZ_CAMERA items are requested, with DeviceOrderType.NONE, so any
        // ordering comes from the call below.
        List<Camera> cameraList = itemsService.getListByType(DeviceOrderType.NONE, Camera.class,
                ItemTypeEnum.IP_CAMERA, ItemTypeEnum.PTZ_CAMERA);
        // The adapter receives this same list object after orderCameraList has been called on it;
        // no returned value is used.
        Camera.orderCameraList(cameraList);

        ChooseCameraAdapter chooseCameraAdapter = new ChooseCameraAdapter(ctx, cameraList, chooseCameraAction);
        cameraListView.setAdapter(chooseCameraAdapter);
        // The same adapter instance is also set as the click listener, so taps on rows reach its
        // onItemClick.
        cameraListView.setOnItemClickListener(chooseCameraAdapter);
    }
}
