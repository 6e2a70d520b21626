package com.welvera.android.domovea.tablet.ui.common.cameras.tools;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.ui.smartphone.cameras.CameraArchivesFilterActivity;

/**
 * Defines the default action to be run when opening the Camera Archives view (either for smartphone and tablet versions)
 */
public class GotoArchivesAction implements Runnable {

    private final Activity activity;
    private final ResourceService resourceService;
    private final ItemsService itemsService;
    private final Class<? extends Activity> archiveActivityClass;
    private final boolean isTablet;
    /**
     * Must be set through setCamera before run; otherwise a null camera is checked for live state
     * and put in the intent.
     */
    private Camera camera;


    /**
     * Instantiates a new GotoArchivesAction.
     *
     * @param activity the parent calling activity
     * @param resourceService the resource service
     * @param itemsService the item service
     * @param archiveActivityClass the archive activity class
     * @param isTablet is it a tablet version
     */
    public GotoArchivesAction(Activity activity, ResourceService resourceService, ItemsService itemsService, Class<? extends Activity> archiveActivityClass, boolean isTablet) {
        this.activity = activity;
        this.resourceService = resourceService;
        this.itemsService = itemsService;
        this.archiveActivityClass = archiveActivityClass;
        this.isTablet = isTablet;

    }

    @Override
    public void run() {
        try {
            Intent intent = new Intent();
            // With the full list enabled, both form factors open archiveActivityClass; otherwise
            // only tablets do, and smartphones go to the filter screen first.
            boolean archiveFullListEnabled=resourceService.isArchiveFullListEnabled();
            if(archiveFullListEnabled) {
                intent.setClass(activity, archiveActivityClass);
                if(itemsService.isCameraLive(camera)) {
                    // parentName is added only when the camera is live, so the target screen
                    // cannot rely on it.
                    intent.putExtra("parentName",activity.getString(R.string.live_view_key));
                }
            } else  {

                if (isTablet) {
                    intent.setClass(activity,  archiveActivityClass);
                } else {
                    intent.setClass(activity, CameraArchivesFilterActivity.class);
                }
            }
            // The extra key is "Camera"; the receiving activity must read it under that exact
            // name.
            intent.putExtra("Camera", camera);
            activity.startActivity(intent);
        } catch (NotConnectedException exception) {
            // When not connected, no screen is opened and the caller gets no signal beyond this
            // warning.
            Log.w("GotoArchivesAction", "NotConnected exception ignored", exception);
        }
    }

    /**
     * @param camera The camera whose archived we want to display
     */
    public void setCamera(Camera camera) {
        this.camera = camera;
    }
}
