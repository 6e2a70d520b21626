/*
 * Lets the filter panel pass a new camera and date range, or a request to close itself, to its
 * host.
 */
package com.welvera.android.domovea.tablet.ui.tablet.cameras;

import com.welvera.android.domovea.tablet.bo.Camera;

import java.util.Calendar;

public interface CameraArchivesFilterCallback {
    
    public void onFilterChanged(Camera filterCamera, Calendar filterStartDate, Calendar filterEndDate);
    
    public void onLeaveFilter();

}
