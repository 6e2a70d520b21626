/*
 * Callback that KnobView uses to report the step chosen when a touch ends.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view.ventilation;

public interface KnobValueListener {

    void valueChanged(int newSpeed);
}
