/*
 * Builds the cell and detail views of the global alarm control device, delegating the cell part,
 * state part, zone models and off/on commands to a shared helper. The expandable part holds an
 * off/on button row that is inflated once, cached in a tag holder, and rendered in cell or detail
 * mode through the same path. The detail part inflates a full-height zone list whose adapter is
 * refilled each time a status for this device arrives. Each zone row gets enable and disable
 * actions that either open the code keyboard with the zone position or send a group target command
 * directly.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.alarm;

import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.command.proxy.alarm.CommandGlobalAlarmControl;
import com.welvera.android.domovea.tablet.services.status.alarm.StatusGlobalAlarmControl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ModelViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.alarm.AlarmZoneListAdapter;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.alarm.GlobalAlarmButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.alarm.GlobalAlarmControlViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.alarm.GlobalAlarmZoneModel;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.DeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.notifications.NotificationListActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.security.CodeKeyboardActivity;

import java.util.ArrayList;
import java.util.List;

public class GlobalAlarmControlViewBuilder extends DeviceViewBuilder {

	private GlobalAlarmControlViewBuilderHelper globalAlarmControlViewBuilderHelper;
	/**
	 * Kept so each zone row builder created in createZoneViewBuilders gets the same arguments as
	 * this builder.
	 */
	private final ViewBuilderArgs args;

	public GlobalAlarmControlViewBuilder(final Device dataObject, ViewBuilderArgs args) {
		super(dataObject, args);
		this.args = args;

		// The helper gets three launchers in this order: keyboard with startCommand false,
		// keyboard with startCommand true, and the notification list filtered to security
		// notifications.
		globalAlarmControlViewBuilderHelper = new GlobalAlarmControlViewBuilderHelper(dataObject, directParents, itemsService, commandService, statusService, resourceService, statusListener, imageWorker, resources, notificationsWorker, connectionService, resourceIdByNameResolver, resourceWorker,
				new Runnable() {
			@Override
			public void run() {
				intentHelper.goToActivity(CodeKeyboardActivity.class, new IntentHelper.IntentPutExtra() {
					public void putExtra(Intent intent) {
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
		},
		new Runnable() {
			@Override
			public void run() {
				intentHelper.goToActivity(NotificationListActivity.class,
						new IntentHelper.IntentPutExtra() {
					public void putExtra(Intent intent) {
						intent.putExtra("FilterSecurity", true);
					}
				});
			}
		});
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.GLOBAL_ALARM_CONTROL_VIEWMODEL_TYPE;
	}

	@Override
	protected boolean hasExpandablePart() {
		return true;
	}

	@Override
	protected View prepareCellPartForCellView(View viewOrViewStub) {
		// Cell view passes false as the first flag and detail view passes true; the second flag is
		// false in both.
		return globalAlarmControlViewBuilderHelper.prepareCellPart(viewOrViewStub, false, false);
	}

	@Override
	protected View prepareCellPartForDetailView(ViewStub viewStub) {
		return globalAlarmControlViewBuilderHelper.prepareCellPart(viewStub, true, false);
	}

	@Override
	protected View prepareExpandablePartForCellView(View viewOrViewStub) {
		return prepareExpandablePart(viewOrViewStub, false);
	}

	@Override
	protected View prepareExpandablePartForDetailView(ViewStub viewStub) {
		return prepareExpandablePart(viewStub, true);
	}

	/**
	 * Shared by cell and detail views; isForDetailPart only changes how the buttons are rendered,
	 * not how the part is inflated or cached.
	 */
	private View prepareExpandablePart(View viewOrViewStub, boolean isForDetailPart) {
		ExpandablePartViewHolder expandablePartViewHolder;
		View expandablePart;
		if (viewOrViewStub instanceof ViewStub) {
			((ViewStub)viewOrViewStub).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_alarm_expandablepart_viewmodel);
			expandablePart = ((ViewStub)viewOrViewStub).inflate();
			expandablePartViewHolder = new ExpandablePartViewHolder();
			// The button row comes from the global alarm button builder, and no slot count is
			// passed here.
			expandablePartViewHolder.onOffPart =  GlobalAlarmButtonCommandViewBuilder.inflate((ViewStub)expandablePart.findViewById(R.id.button_part));
			expandablePart.setTag(expandablePartViewHolder);
		} else {
			expandablePart = viewOrViewStub;
			expandablePartViewHolder = (ExpandablePartViewHolder)expandablePart.getTag();
		}
		prepareOnOffPart(expandablePartViewHolder, isForDetailPart);
		return expandablePart;
	}

	private void prepareOnOffPart(ExpandablePartViewHolder expandablePartViewHolder, boolean isForDetailPart) {
		View onOffPart = expandablePartViewHolder.onOffPart;
		// This builder also receives the helper, and a new one is made on each call so commands do
		// not accumulate across rebinds.
		GlobalAlarmButtonCommandViewBuilder commandViewBuilder = new GlobalAlarmButtonCommandViewBuilder(globalAlarmControlViewBuilderHelper, resources, statusService, resourceService, statusListener, dataObject);
		commandViewBuilder.addCommand(globalAlarmControlViewBuilderHelper.getAlarmOffCommand());
		commandViewBuilder.addCommand(globalAlarmControlViewBuilderHelper.getAlarmOnCommand());
		commandViewBuilder.render(onOffPart, RightsUtils.hasCommandRight(dataObject), isForDetailPart);
	}

	@Override
	protected View prepareStatePartForCellView(View view) {
		return globalAlarmControlViewBuilderHelper.prepareStatePartForCellView(view);
	}

	@Override
	protected View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub viewStub) {
		viewStub.setLayoutResource(R.layout.common_devices_viewmodel_impl_global_alarm_control_detailpart_viewmodel);

		// Etirement de la part de detail
		ViewGroup.LayoutParams layoutParams = viewStub.getLayoutParams();
		// The height is set on the stub before inflating because ViewStub.inflate() applies the
		// stub's layout params to the inflated view.
		layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		viewStub.setLayoutParams(layoutParams);

		View view = viewStub.inflate();
		AlarmZoneListAdapter adapter = new AlarmZoneListAdapter(inflater);
		ListView listView = (ListView)view.findViewById(R.id.zonelistView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter);
		// The holder type is Void because this handler updates the single adapter captured here
		// rather than a recycled row, and its recycling and default-status callbacks do nothing.
		StatusHandlerPattern<StatusGlobalAlarmControl, Void, BaseIdentifier> statusHandlerPattern = new StatusHandlerPattern<StatusGlobalAlarmControl, Void, BaseIdentifier>() {

			@Override
			protected void handleStatus(Void holder, StatusGlobalAlarmControl status) {
				// Each status update rebuilds the whole list of zone row builders and hands it to
				// the adapter.
				List<ModelViewBuilder> data = createZoneViewBuilders(status);
				adapter.setModel(data);
			}

			@Override
			protected void handleHolderRecycling(Void holder) {
			}

			@Override
			protected void handleDefaultStatus(Void holder) {
			}
		};
		// Binds to statuses for this device's identifier; nothing is set on the adapter before the
		// first status, since handleDefaultStatus does nothing.
		statusHandlerPattern.bind(statusService, statusListener, BaseIdentifier.parse(dataObject));

		return view;
	}


	/**
	 * Wraps each zone model from the helper in a GlobalAlarmZoneViewBuilder after giving it
	 * disable and enable actions tied to the zone's position.
	 */
	private ArrayList<ModelViewBuilder> createZoneViewBuilders(StatusGlobalAlarmControl globalAlarmControl) {
		ArrayList<ModelViewBuilder> answer = new ArrayList<ModelViewBuilder>();
		ArrayList<GlobalAlarmZoneModel> globalAlarmZoneModels = globalAlarmControlViewBuilderHelper.createZoneViewBuilders(globalAlarmControl);
		for (GlobalAlarmZoneModel globalAlarmZoneModel : globalAlarmZoneModels) {
			// Copied into a final local so the anonymous Runnables can capture it.
			final int pos = globalAlarmZoneModel.position;
			globalAlarmZoneModel.disableCommand = new Runnable() {
				public void run() {
					try {
						// When the device uses a security code, the user is sent to the keyboard
						// with the zone position; otherwise the command is sent right away.
						if (itemsService.useSecurityCode(dataObject)) {
							intentHelper.goToActivity(CodeKeyboardActivity.class, new IntentHelper.IntentPutExtra() {
								public void putExtra(Intent intent) {
									intent.putExtra("DataObject", (Parcelable)dataObject);
									intent.putExtra("startCommand", false);
									intent.putExtra("groupPosition", pos);
								}
							});		
						} else {
							// Only the group flag whose index equals pos is set and the rest are
							// null. For example, pos 2 sends null, null, false, null, and a pos
							// outside 0 to 3 sends all null.
							CommandGlobalAlarmControl.setAlarmGroupTarget(commandService, 
									BaseIdentifier.parse((DataObject)dataObject),
									"", 
									pos == 0 ? false : null, pos == 1 ? false : null, pos == 2 ? false : null, pos == 3 ? false : null);
						}
					} catch (NotConnectedException e) {
						// A lost connection is only logged, so the tap has no effect and no error
						// is shown here.
						Log.w(TAG, "NotConnected exception ignored", e);
					}
				}
			};

			globalAlarmZoneModel.enableCommand = new Runnable() {
				public void run() {
					try {
						if (itemsService.useSecurityCode(dataObject)) {
							intentHelper.goToActivity(CodeKeyboardActivity.class, new IntentHelper.IntentPutExtra() {
								public void putExtra(Intent intent) {
									intent.putExtra("DataObject", (Parcelable)dataObject);
									intent.putExtra("startCommand", true);
									intent.putExtra("groupPosition", pos);
								}
							});
						} else {
							// Same shape as the disable branch but with true; pos 0 sends true,
							// null, null, null.
							CommandGlobalAlarmControl.setAlarmGroupTarget(commandService, 
									BaseIdentifier.parse((DataObject)dataObject),
									"", 
									pos == 0 ? true : null, pos == 1 ? true : null, pos == 2 ? true : null, pos == 3 ? true : null);
						}
					} catch (NotConnectedException e) {
						Log.w(TAG, "NotConnected exception ignored", e);
					}
				}
			};

			// Every zone row shares this device and args, and only the model differs.
			answer.add(new GlobalAlarmZoneViewBuilder(dataObject, globalAlarmZoneModel, args));
		}
		return answer;
	}


	/**
	 * Tag holder for the expandable part; onOffPart is set once when the stub is first inflated
	 * and read back on reuse.
	 */
	public static class ExpandablePartViewHolder {
		GlobalAlarmControlViewBuilderHelper.NotificationPartViewHolder notificationPartViewHolder = new GlobalAlarmControlViewBuilderHelper.NotificationPartViewHolder();
		View onOffPart;
	}
}
