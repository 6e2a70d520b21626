/*
 * Contract for popover content: its preferred size, an apply callback, a string value it gives and
 * takes, and dismissal.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools;

public interface PopoverInnerView {
	
	public int getHeightInPopover();
	public int getWidthInPopover();
	public void setOnApplyRunnable(Runnable applyRunnable);
	public String getStringValue();
	public void setInitialValue(String initialValue);
	public void dismiss();
	
}
