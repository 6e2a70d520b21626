/*
 * Builds the cell view of an alarm zone device. The state part comes from a shared helper, and the
 * expandable part shows two buttons, off then on, bound to the helper's commands. The helper is
 * handed two callbacks that open the code keyboard screen for this device: the first with
 * startCommand false, the second with true. The expandable part is inflated once from its stub,
 * its two-slot buttons row is cached in a tag holder, and it is rebound on each call.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.alarm;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.alarm.AlarmZoneViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.DeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.security.CodeKeyboardActivity;

public class AlarmZoneViewBuilder extends DeviceViewBuilder  {

	private AlarmZoneViewBuilderHelper alarmZoneViewBuilderHelper;

	public AlarmZoneViewBuilder(Device dataObject, ViewBuilderArgs args) {
		super(dataObject, args);

		// The helper receives the startCommand=false launcher first and the startCommand=true
		// launcher second; swapping them would swap which keyboard action the helper triggers.
		alarmZoneViewBuilderHelper = new AlarmZoneViewBuilderHelper(dataObject, itemsService, commandService, statusService, statusListener, imageWorker, resources, 
				new Runnable() {
			@Override
			public void run() {
				intentHelper.goToActivity(CodeKeyboardActivity.class, new IntentHelper.IntentPutExtra() {
					public void putExtra(Intent intent) {
						// The keyboard screen gets the whole device under the DataObject key plus
						// a startCommand flag, and only the flag differs between the two
						// launchers.
						intent.putExtra("DataObject", dataObject);
						intent.putExtra("startCommand", false);
					}
				});
			}
		}, 
		new Runnable() {
			@Override
			public void run() {
				intentHelper.goToActivity(CodeKeyboardActivity.class, new IntentHelper.IntentPutExtra() {
					public void putExtra(Intent intent) {
						intent.putExtra("DataObject", dataObject);
						intent.putExtra("startCommand", true);
					}
				});
			}
		});

		
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.ALARM_ZONE_VIEWMODEL_TYPE;
	}

	@Override
	protected boolean hasExpandablePart() {
		return true;
	}
	
	@Override
	protected View prepareExpandablePartForCellView(View viewOrViewStub) {
		ExpandablePartViewHolder expandablePartViewHolder;
		View expandablePart;
		if (viewOrViewStub instanceof ViewStub) {
			((ViewStub)viewOrViewStub).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_alarm_expandablepart_viewmodel);
			expandablePart = ((ViewStub)viewOrViewStub).inflate();
			expandablePartViewHolder = new ExpandablePartViewHolder();
			// Two slots, one for each command added in prepareOnOffPart.
			expandablePartViewHolder.onOffPart =  ButtonCommandViewBuilder.inflate((ViewStub)expandablePart.findViewById(R.id.button_part), 2);
			expandablePart.setTag(expandablePartViewHolder);
		} else {
			expandablePart = viewOrViewStub;
			expandablePartViewHolder = (ExpandablePartViewHolder)expandablePart.getTag();
		}
		prepareOnOffPart(expandablePartViewHolder.onOffPart);

		return expandablePart;
	}

	public static class ExpandablePartViewHolder {
		public View onOffPart;
	}

	private void prepareOnOffPart(View onOffPart) {
		ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);
		// Commands are added off first, then on, which sets their order in the two-slot row.
		commandViewBuilder.addCommand(alarmZoneViewBuilderHelper.getAlarmOffCommand());
		commandViewBuilder.addCommand(alarmZoneViewBuilderHelper.getAlarmOnCommand());
		// The second argument is whether the user holds the command right on this device, checked
		// anew on each bind.
		commandViewBuilder.render(onOffPart, RightsUtils.hasCommandRight(dataObject));
	}

	@Override
	protected View prepareStatePartForCellView(View view) {
		return alarmZoneViewBuilderHelper.prepareStatePartForCellView(view);
	}
}
