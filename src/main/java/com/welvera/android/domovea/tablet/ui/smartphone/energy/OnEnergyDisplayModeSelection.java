/*
 * Callbacks through which the energy screen reports display-mode, details and action-bar events.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.energy;

public interface OnEnergyDisplayModeSelection {

    void disableActionBar();
    void enableActionBar();
    void displayModeButtonSelected();
    void onDetailsButtonClicked();

}
