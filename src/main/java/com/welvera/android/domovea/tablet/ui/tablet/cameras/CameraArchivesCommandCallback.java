/*
 * Lets the archive command bar report its button presses to the hosting activity.
 */
package com.welvera.android.domovea.tablet.ui.tablet.cameras;

public interface CameraArchivesCommandCallback {

    public void onFilterButtonClicked();

    public void onCancelButtonClicked();
    
    public void onSelectAllButtonClicked();

    public void onDeleteButtonClicked();

    public void onSendButtonClicked();

}
