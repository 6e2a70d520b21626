/*
 * Builds the cell view of an alarm control device. The state part is delegated to a shared helper,
 * and the expandable part holds a single command button bound to the helper's activate command.
 * The expandable part is inflated once from its stub, and its one-slot buttons row is kept in a
 * tag holder. The button is then rebound on every call, with the user's command right on the
 * device checked again each time.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.alarm;

import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.alarm.AlarmControlViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.DeviceViewBuilder;

public class AlarmControlViewBuilder extends DeviceViewBuilder {

	private final AlarmControlViewBuilderHelper alarmControlViewBuilderHelper;

	public AlarmControlViewBuilder(Device dataObject, ViewBuilderArgs args) {
		super(dataObject, args);

		// The helper is built from the services and workers inherited from DeviceViewBuilder, so
		// it can only be created after the super() call.
		alarmControlViewBuilderHelper = new AlarmControlViewBuilderHelper(dataObject, commandService, statusService, statusListener, imageWorker, resources);
	}

	@Override
	protected boolean hasExpandablePart() {
		return true;
	}
	
	@Override
	protected View prepareExpandablePartForCellView(View viewOrViewStub) {
		ExpandablePartViewHolder holder;
		View expandablePart;
		if (viewOrViewStub instanceof ViewStub) {
			((ViewStub)viewOrViewStub).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_alarm_expandablepart_viewmodel);
			expandablePart = ((ViewStub)viewOrViewStub).inflate();
			holder = new ExpandablePartViewHolder();
			// One slot, matching the single activate command added in prepareButtonsPart.
			holder.buttonsPart =  ButtonCommandViewBuilder.inflate((ViewStub)expandablePart.findViewById(R.id.button_part), 1);
			expandablePart.setTag(holder);
		} else {
			expandablePart = viewOrViewStub;
			holder = (ExpandablePartViewHolder)expandablePart.getTag();
		}
		prepareButtonsPart(holder.buttonsPart);
		return expandablePart;
	}

	@Override
	protected View prepareStatePartForCellView(View view) {
		return alarmControlViewBuilderHelper.prepareStatePartForCellView(view);
	}
	
	private void prepareButtonsPart(View buttonsPart) {
		// A new builder is made on each call, so the command list never carries over from an
		// earlier bind of a recycled row.
		ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);
		commandViewBuilder.addCommand(alarmControlViewBuilderHelper.getActivateCommand());
		commandViewBuilder.render(buttonsPart, RightsUtils.hasCommandRight(dataObject));
	}

	public static class ExpandablePartViewHolder {
		public View buttonsPart;
	}


	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.ALARM_VIEWMODEL_TYPE;
	}
}
