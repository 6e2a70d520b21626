package com.welvera.android.domovea.tablet.ui.common.cameras.tools;

import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.services.items.ItemsService;

/**
 * Helper functions for camera related operations.
 *
 */
public class CameraTools {

    private final ItemsService itemsService;

    public CameraTools(ItemsService itemsService) {
        this.itemsService = itemsService;
    }

    /**
     * Does the camera have an PulseFunction?
     *
     * @param camera
     *            the camera to check
     * @return true if the camera has a pulse function, false otherwise
     */
    public boolean hasPulseFunction(Camera camera) {
        // True only when the pulse button is enabled on the camera and its URN resolves to a
        // device.
        return getLinkedPulseDevice(camera) != null;
    }

    /**
     * Does the camera have an LightFunction?
     *
     * @param camera
     *            the camera to check
     * @return true if the camera has a Light function, false otherwise
     */
    public boolean hasLightFunction(Camera camera) {
        return getLinkedLightDevice(camera) != null;
    }

    /**
     * Gets the linked pulse device.
     *
     * @param camera the camera
     * @return the linked pulse {@link Device} from URN or null
     */
    public Device getLinkedPulseDevice(Camera camera){
        // Returns null without a lookup when the button is hidden or the URN is null or empty;
        // otherwise returns whatever getDeviceByUrn returns, which may also be null.
        return  camera.displayPulseButton && camera.pulseButtonUrn != null && camera.pulseButtonUrn.length() > 0 ? itemsService.getDeviceByUrn(camera.pulseButtonUrn) : null;
    }

    /**
     * Gets the linked Light device.
     *
     * @param camera the camera
     * @return the linked Light {@link Device} from URN or null
     */
    public Device getLinkedLightDevice(Camera camera){
        // Same rule as the pulse device, using the light display flag and URN.
        return  camera.displayLightButton && camera.lightUrn != null && camera.lightUrn.length() > 0 ? itemsService.getDeviceByUrn(camera.lightUrn) : null;
    }
}
