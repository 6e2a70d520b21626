/*
 * Lists the IP and PTZ cameras in sorted order. When the user picks one, it runs the caller's
 * action and then closes itself. setChooseCameraAction must be called before onManagerReady,
 * because the adapter receives whatever action the field holds at that moment.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.cameras;

import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.ChooseFragment;
import com.welvera.android.domovea.tablet.ui.smartphone.cameras.tools.navigation.ChooseCameraAction;

import java.util.List;

public class ChooseCameraFragment extends ChooseFragment {

    private ChooseCameraAction chooseCameraAction;

    public static ChooseCameraFragment newInstance() {
        return new ChooseCameraFragment();
    }

    public void setChooseCameraAction(final ChooseCameraAction chooseCameraAction) {
        // The wrapper makes closeFragment follow the caller's action on every pick.
        this.chooseCameraAction = new ChooseCameraAction() {

            @Override
            public void run(Camera camera) {
                chooseCameraAction.run(camera);
                closeFragment();
            }
        };
    }

    @Override
    protected void onManagerReady() {
        ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        // Only the two camera item types are fetched; the list is then sorted by
        // Camera.orderCameraList.
        List<Camera> cameraList = itemsService.getListByType(DeviceOrderType.NONE, Camera.class,
                ItemTypeEnum.IP_CAMERA, ItemTypeEnum.PTZ_CAMERA);
        Camera.orderCameraList(cameraList);

        ListView cameraListView = (ListView) getView().findViewById(R.id.listView);

        ChooseCameraAdapter chooseCameraAdapter = new ChooseCameraAdapter(ctx, cameraList,
                chooseCameraAction);
        cameraListView.setAdapter(chooseCameraAdapter);
        // The same adapter supplies the rows and handles their clicks, passing the chosen camera
        // to the action.
        cameraListView.setOnItemClickListener(chooseCameraAdapter);
    }
}
