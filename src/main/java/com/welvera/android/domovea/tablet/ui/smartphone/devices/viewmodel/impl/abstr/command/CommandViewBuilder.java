/*
 * Turns a device's expandable cell part into a row of command buttons, leaving subclasses to
 * choose the button count and fill the buttons. The row is inflated once with getCommandNumber()
 * slots and kept in a holder on the part's tag. prepareButtonsPart then runs on every call,
 * whether the part is fresh or recycled.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.command;

import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.DeviceViewBuilder;

public abstract class CommandViewBuilder extends DeviceViewBuilder {

	public CommandViewBuilder(Device dataObject, ViewBuilderArgs args) {
		super(dataObject, args);
	}
	
	@Override
	protected boolean hasExpandablePart() {
		return true;
	}
	
	@Override
	protected View prepareExpandablePartForCellView(View viewOrViewStub) {
		ExpandablePartViewHolder holder;
		View expandablePart;
		// A ViewStub means the part was never inflated; any other view is taken as a recycled part
		// that already carries its holder tag.
		if (viewOrViewStub instanceof ViewStub) {
			((ViewStub)viewOrViewStub).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_command_expandablepart_viewmodel);
			expandablePart = ((ViewStub)viewOrViewStub).inflate();
			holder = new ExpandablePartViewHolder();
			holder.buttonsPart =  ButtonCommandViewBuilder.inflate((ViewStub)expandablePart.findViewById(R.id.buttons_part), getCommandNumber());
			expandablePart.setTag(holder);
		} else {
			expandablePart = viewOrViewStub;
			holder = (ExpandablePartViewHolder)expandablePart.getTag();
		}
		prepareButtonsPart(holder.buttonsPart);
		return expandablePart;
	}
	
	/**
	 * Read only on first inflation, so an existing row is never resized by it.
	 */
	protected abstract int getCommandNumber();
	protected abstract void prepareButtonsPart(View buttonsPart);
	
	public static class ExpandablePartViewHolder {
		public View buttonsPart;
	}
}
