/*
 * Controller for the settings popup, told through onPopupClosed when the popup is cancelled.
 */
package com.welvera.android.domovea.tablet.ui.tablet.settings;

import com.welvera.android.domovea.tablet.ui.tablet.devices.DomoveaTabletActionBarPopupFragmentController;

public interface SettingsWrapperController extends DomoveaTabletActionBarPopupFragmentController {
    void onPopupClosed();
}
