/*
 * Status record for a dimmable light: it adds a nullable load level and an int step delta to the
 * power and timer state that StatusLight holds.
 */
package com.welvera.android.domovea.tablet.services.status.lights;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;

public class StatusDimmableLight extends StatusLight {

    public Integer loadLevel;

    public int stepDelta;

    public StatusDimmableLight(BaseIdentifier id) {
        super(id);
    }
}
