package com.welvera.android.domovea.tablet.ui.tablet.devices;

/**
 * Devices
 * 
 */
public interface DevicesCommandController extends DomoveaTabletActionBarPopupFragmentController{

    
}
