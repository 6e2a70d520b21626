/*
 * Two-method callback pair, notified when a fragment starts and when it stops.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel;

public interface FragmentLifeCycleListener {
    void onFragmentStart();
    void onFragmentStop();
}
