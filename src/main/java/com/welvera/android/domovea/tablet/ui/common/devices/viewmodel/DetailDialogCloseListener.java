/*
 * Callback contract with one method, invoked when a device detail dialog closes.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel;

public interface DetailDialogCloseListener {
    void onDetailDialogClose();
}
