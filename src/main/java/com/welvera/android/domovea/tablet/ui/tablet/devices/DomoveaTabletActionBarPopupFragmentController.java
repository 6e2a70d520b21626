package com.welvera.android.domovea.tablet.ui.tablet.devices;

import android.graphics.Rect;

/**
 * Contract to handle popup display.
 *
 */
public interface DomoveaTabletActionBarPopupFragmentController
{
    Rect getSource();
}
