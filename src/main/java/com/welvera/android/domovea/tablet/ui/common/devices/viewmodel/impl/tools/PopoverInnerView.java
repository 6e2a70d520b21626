package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools;

public interface PopoverInnerView {
	
	public int getHeightInPopover();
	public int getWidthInPopover();
	
}
