/*
 * Hosts the camera detail fragment for the camera given in the launching intent and drives it
 * through the activity lifecycle. onCreate adds the fragment on first creation, or finds it again
 * by tag after recreation. onManagerReady gives the fragment its archive-navigation action and a
 * camera action that goes back. onResume and onPause resume and pause the fragment's camera.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.cameras;

import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.ui.common.cameras.CameraDetailFragment;
import com.welvera.android.domovea.tablet.ui.common.cameras.tools.GotoArchivesAction;
import com.welvera.android.domovea.tablet.ui.common.support.activity.NotificationActivity;

public class CameraDetailActivity extends NotificationActivity {

    private Camera camera;

    private CameraDetailFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smartphone_camera_cameradetailactivity);

        Bundle bundle = getIntent().getExtras();
        // A missing "Camera" extra is fatal; the activity cannot work without it.
        if (bundle != null && bundle.containsKey("Camera")) {
            this.camera = bundle.getParcelable("Camera");
        } else {
            throw new IllegalStateException("Activity need an Intent with a Camera");
        }

        // With saved state, the fragment manager has already recreated the fragment, so it is
        // found by the same tag instead of being added twice.
        if (savedInstanceState == null) {
            CameraDetailFragment fragment = CameraDetailFragment.newInstance(camera);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameLayout, fragment,
                    "CameraDetailFragment").show(fragment).commit();
            this.fragment = fragment;
        } else {
            this.fragment = (CameraDetailFragment) getSupportFragmentManager().findFragmentByTag(
                    "CameraDetailFragment");
        }
    }

    @Override
    protected void onManagerReady() {
        super.onManagerReady();
        ResourceService resourceService = manager.getBusinessService(ResourceService.class);
        ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        GotoArchivesAction gotoArchivesAction = new GotoArchivesAction(this,
                resourceService,
                itemsService, CameraArchivesActivity.class, isTablet());
        this.fragment.setGotoArchiveAction(gotoArchivesAction);
        // Asking for the camera from this screen simply returns to the previous one.
        this.fragment.setGotoCameraAction(new Runnable() {

            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @Override
    protected Runnable notificationCLickAction() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lifecycle hooks use the fragment found in onCreate, so it must have been attached
        // under the "CameraDetailFragment" tag.
        this.fragment.resumeCamera();
    }

    @Override
    protected void onPause() {
        this.fragment.pauseCamera();
        super.onPause();
    }
}
