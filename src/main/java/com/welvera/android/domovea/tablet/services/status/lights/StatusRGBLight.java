/*
 * Extends the dimmable-light status with red, green, blue, hue and saturation components. Each is
 * a boxed Integer that starts null, so an unset component differs from 0.
 */
package com.welvera.android.domovea.tablet.services.status.lights;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;

public class StatusRGBLight extends StatusDimmableLight {

    public Integer redValue;

    public Integer greenValue;

    public Integer blueValue;

    public Integer hueValue;

    public Integer saturationValue;

    public StatusRGBLight(BaseIdentifier id) {
        super(id);
    }
}
