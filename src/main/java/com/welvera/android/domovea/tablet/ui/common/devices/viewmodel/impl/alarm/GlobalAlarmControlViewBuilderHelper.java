/*
 * Builds the list-cell, state, command and notification views for a global alarm control device,
 * and the per-zone models for its four alarm groups. prepareCellPart is the entry point for a
 * cell: it inflates or reuses the row, fills in the name and description, and then delegates to
 * the state-part and command-part builders. Live values reach the views through
 * StatusHandlerPattern and NotificationsHandler subclasses, each bound to this device's
 * BaseIdentifier through the shared statusService, statusListener and notificationsWorker. The Off
 * and On button configurations both send CommandGlobalAlarmControl.setTarget, or they run a
 * code-keyboard Runnable when the device requires a security code.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.alarm;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.alarm.CommandGlobalAlarmControl;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.notifications.Notification;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.alarm.StatusGlobalAlarmControl;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.IconUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.NotificationsHandler;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.SecurityNotificationsWorker;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.ButtonStateFromStatus;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonWithStateCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.ResourceIdByNameResolver;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.DomoveaResourceWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.InlineCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.InlineCommandWithStateViewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one device and its collaborators so that every view builder below works on the same data
 * object. Each public method can be called independently, except that views passed back in must be
 * ones this class inflated earlier.
 */
public class GlobalAlarmControlViewBuilderHelper {

	private static final String TAG = GlobalAlarmControlViewBuilderHelper.class.getSimpleName();

	private final Device dataObject;
	private final List<Group> directParents;
	private final ItemsService itemsService;
	private final CommandService commandService;
	private final StatusService statusService;
	private final ResourceService resourceService;
	private final StatusSubsetListenerImpl statusListener;
	private final InAppBitmapWorker imageWorker;

	private final Resources resources;
	private final SecurityNotificationsWorker notificationsWorker;
	private final ConnectionService connectionService;
	private final ResourceIdByNameResolver resourceIdByNameResolver;
	/**
	 * Created in the constructor from the image worker, the resource worker and the name resolver.
	 * The resource worker is kept nowhere else, so this helper is its only user.
	 */
	private IconUtils iconUtils;

	/**
	 * Injected navigation actions that the alarm Off/On buttons and the notification icon run in
	 * place of sending a command directly.
	 */
	private final Runnable goToAlarmOffCodeKeyboardActivity;
	private final Runnable goToAlarmOnCodeKeyboardActivity;
	private final Runnable goToNotificationsActivity;

	public GlobalAlarmControlViewBuilderHelper(Device dataObject,
											   List<Group> directParents,
											   ItemsService itemsService,
											   CommandService commandService,
											   StatusService statusService,
											   ResourceService resourceService,
											   StatusSubsetListenerImpl statusListener,
											   InAppBitmapWorker imageWorker,
											   Resources resources,
											   SecurityNotificationsWorker notificationsWorker,
											   ConnectionService connectionService,
											   ResourceIdByNameResolver resourceIdByNameResolver,
											   DomoveaResourceWorker resourceWorker,
											   Runnable goToAlarmOffCodeKeyboardActivity,
											   Runnable goToAlarmOnCodeKeyboardActivity,
											   Runnable goToNotificationsActivity) {
		this.dataObject = dataObject;
		this.directParents = directParents;
		this.itemsService = itemsService;
		this.commandService = commandService;
		this.statusService = statusService;
		this.resourceService = resourceService;
		this.statusListener = statusListener;
		this.imageWorker = imageWorker;
		this.resources = resources;
		this.notificationsWorker = notificationsWorker;
		this.connectionService = connectionService;
		this.resourceIdByNameResolver = resourceIdByNameResolver;

		this.goToAlarmOffCodeKeyboardActivity = goToAlarmOffCodeKeyboardActivity;
		this.goToAlarmOnCodeKeyboardActivity = goToAlarmOnCodeKeyboardActivity;
		this.goToNotificationsActivity = goToNotificationsActivity;

		iconUtils = new IconUtils(imageWorker, resourceWorker, resourceIdByNameResolver);
	}

	/**
	 * Clicking Off either opens the Off code keyboard or sends setTarget with an empty code and
	 * false. The state callbacks keep the label and icon fixed and only gate whether the button is
	 * usable.
	 */
	public UIClickableButtonWithStateCommandConf<StatusGlobalAlarmControl> getAlarmOffCommand() {
		final Runnable command = new Runnable() {
			@Override
			public void run() {
				try {
					// The security-code check comes first, so a device that needs a code never
					// gets a direct setTarget from this button.
					if (itemsService.useSecurityCode(dataObject)) {
						goToAlarmOffCodeKeyboardActivity.run();
					} else {
						CommandGlobalAlarmControl.setTarget(commandService, BaseIdentifier.parse(dataObject), "", false);
					}
				} catch (NotConnectedException e) {
					Log.w(TAG, "NotConnected exception ignored", e);
				}
			}
		};

		return new UIClickableButtonWithStateCommandConf<StatusGlobalAlarmControl>(R.drawable.buttons_b_alarmoff,
				resources.getString(R.string.label_pushButton_action_off), command,
				new ButtonStateFromStatus<StatusGlobalAlarmControl>() {
					@Override
					public String getTextFromStatus(StatusGlobalAlarmControl status) {
						return resources.getString(R.string.label_pushButton_action_off);
					}

					@Override
					public int getImageResourceFromStatus(StatusGlobalAlarmControl status) {
						return R.drawable.buttons_b_alarmoff;
					}

					@Override
					public boolean isEnableFromStatus(StatusGlobalAlarmControl status) {
						// Enabled only while the user holds the command right on the device and
						// the current status is not blocked. For example, with the right held and
						// isBlocked true, this returns false.
						return (RightsUtils.hasCommandRight(dataObject) && !status.isBlocked);
					}

					@Override
					public Runnable getCommandFromStatus(StatusGlobalAlarmControl status) {
						// Uses the same condition as isEnableFromStatus, so a disabled button also
						// gets a null command and does nothing when tapped.
						return (RightsUtils.hasCommandRight(dataObject) && !status.isBlocked) ? command : null;
					}
				}, statusService, statusListener);
	}

	/**
	 * Mirrors getAlarmOnCommand's Off counterpart, but sends true and opens the On code keyboard.
	 * It is declared to return the broader UIButtonCommandConf while still building the stateful
	 * clickable configuration.
	 */
	public UIButtonCommandConf getAlarmOnCommand() {
		final Runnable command = new Runnable() {
			@Override
			public void run() {
				try {
					if (itemsService.useSecurityCode(dataObject)) {
						goToAlarmOnCodeKeyboardActivity.run();
					} else {
						CommandGlobalAlarmControl.setTarget(commandService, BaseIdentifier.parse(dataObject), "", true);
					}
				} catch (NotConnectedException e) {
					Log.w(TAG, "NotConnected exception ignored", e);
				}
			}
		};

		return new UIClickableButtonWithStateCommandConf<StatusGlobalAlarmControl>(R.drawable.buttons_b_alarmon,
				resources.getString(R.string.label_pushButton_action_on), command,
				new ButtonStateFromStatus<StatusGlobalAlarmControl>() {
					@Override
					public String getTextFromStatus(StatusGlobalAlarmControl status) {
						return resources.getString(R.string.label_pushButton_action_on);
					}

					@Override
					public int getImageResourceFromStatus(StatusGlobalAlarmControl status) {
						return R.drawable.buttons_b_alarmon;
					}

					@Override
					public boolean isEnableFromStatus(StatusGlobalAlarmControl status) {
						return (RightsUtils.hasCommandRight(dataObject) && !status.isBlocked);
					}

					@Override
					public Runnable getCommandFromStatus(StatusGlobalAlarmControl status) {
						return (RightsUtils.hasCommandRight(dataObject) && !status.isBlocked) ? command : null;
					}
				}, statusService, statusListener);
	}

	/**
	 * The view is either a ViewStub on first use or a view this method already inflated and
	 * tagged. Any other view fails at the holder cast or at the first field access.
	 */
	public View prepareCellPart(View view, boolean isForDetailView, boolean hasCommandPart) {

		CellPartViewHolder cellPartViewHolder;
		// Inflating the stub replaces it in the hierarchy. The holder caches the child lookups and
		// is stored as the tag, so recycled rows skip findViewById.
		if (view instanceof ViewStub) {
			((ViewStub) view).setLayoutResource(R.layout.common_devices_viewmodel_impl_global_alarm_control_basic_cellpart);
			view = ((ViewStub) view).inflate();

			cellPartViewHolder = new CellPartViewHolder();
			cellPartViewHolder.deviceName = (TextView) view.findViewById(R.id.device_name);
			cellPartViewHolder.deviceDescription = (TextView) view.findViewById(R.id.device_description);
			cellPartViewHolder.image = (ImageView) view.findViewById(R.id.image);
			cellPartViewHolder.statePart = view.findViewById(R.id.state_part);
			cellPartViewHolder.notifications = (TextView) view.findViewById(R.id.notifications);
			// openIssueViewHolder is pre-created by CellPartViewHolder, so only its TextView needs
			// assigning here.
			cellPartViewHolder.openIssueViewHolder.openIssue = (TextView) view.findViewById(R.id.open_issue);
			cellPartViewHolder.commandPart = view.findViewById(R.id.command_part);
			view.setTag(cellPartViewHolder);
		} else {
			cellPartViewHolder = (CellPartViewHolder) view.getTag();
		}

		cellPartViewHolder.deviceName.setText(dataObject.objectName);
		cellPartViewHolder.deviceDescription.setText(dataObject.getDescription(directParents));

		// Bound in both list and detail mode, so the door-opened warning shows in either.
		handleOpenIssueStatus(cellPartViewHolder.openIssueViewHolder);

		// Notification counts are bound only for the list cell. In detail view the notifications
		// TextView keeps whatever text it already had.
		if (!isForDetailView) {
			NotificationsHandler<CellPartViewHolder> notifHandler = new NotificationsHandler<CellPartViewHolder>(
					view, cellPartViewHolder, BaseIdentifier.parse(dataObject)) {
				@Override
				protected void handleHolderRecycling() {
					holder.notifications.setText("");
				}

				@Override
				protected void handleNotification(List<Notification> securityNotifications) {
					// A null or empty list clears the text. One notification uses the singular
					// string and any larger count the plural, both formatted with the count: 3
					// notifications gives notifications_number with 3.
					if (securityNotifications != null && !securityNotifications.isEmpty()) {
						if (securityNotifications.size() == 1) {
							holder.notifications.setText(resources.getString(R.string.notification_number,
									securityNotifications.size()));
						} else {
							holder.notifications.setText(resources.getString(R.string.notifications_number,
									securityNotifications.size()));
						}
					} else {
						holder.notifications.setText("");
					}
				}
			};
			notificationsWorker.bind(notifHandler);
		}
		iconUtils.asyncloadDataObjectIcon(dataObject, cellPartViewHolder.image);

		// When the state part was a stub, the returned inflated view replaces it in the holder, so
		// the next call on this row takes the reuse branch.
		View statePart = prepareStatePartForCellView(cellPartViewHolder.statePart);
		if (statePart != null) {
			cellPartViewHolder.statePart = statePart;
		}

		// Without a command part, the command stub stays uninflated and no buttons are built.
		if (hasCommandPart) {
			View commandPart = prepareCommandPartForCellView(cellPartViewHolder.commandPart);
			if (commandPart != null) {
				cellPartViewHolder.commandPart = commandPart;
			}
		}
		return view;
	}

	/**
	 * Inflates the command stub through InlineCommandViewBuilder if needed, then renders two
	 * buttons: Off in slot 1 and On in slot 2. render receives the command right so the whole
	 * command area reflects the user's permission. The buttons are rebuilt on every call,
	 * including for recycled views.
	 */
	public View prepareCommandPartForCellView(View commandPart) {
		if (commandPart instanceof ViewStub) {
			commandPart = InlineCommandViewBuilder.inflate((ViewStub) commandPart);
		}
		InlineCommandViewBuilder commandViewBuilder = new InlineCommandWithStateViewBuilder(resources, statusService,
				resourceService, statusListener, dataObject);
		commandViewBuilder.addButtonCommand(1, getAlarmOffCommand());
		commandViewBuilder.addButtonCommand(2, getAlarmOnCommand());

		commandViewBuilder.render(commandPart, RightsUtils.hasCommandRight(dataObject));
		return commandPart;
	}

	/**
	 * Uses the same stub-or-tagged-view contract as prepareCellPart. The inflated layout must
	 * contain the status and status_text ids that the holder reads.
	 */
	public View prepareStatePartForCellView(View statePartView) {
		StatusPartViewHolder statusPartViewHolder;
		if (statePartView instanceof ViewStub) {
			((ViewStub) statePartView).setLayoutResource(R.layout.common_devices_viewmodel_impl_alarm_zone_statepart);
			statePartView = ((ViewStub) statePartView).inflate();

			statusPartViewHolder = new StatusPartViewHolder();

			statusPartViewHolder.imageStatusPartViewHolder.status = (ImageView) statePartView
					.findViewById(R.id.status);
			statusPartViewHolder.textStatusPartViewHolder.statusText = (TextView) statePartView.findViewById(R.id.status_text);
			statePartView.setTag(statusPartViewHolder);
		} else {
			statusPartViewHolder = (StatusPartViewHolder) statePartView.getTag();
		}

		handleStatus(statusPartViewHolder);

		return statePartView;
	}

	/**
	 * The icon and the label get separate status bindings on the same device identifier, so each
	 * updates independently.
	 */
	public void handleStatus(StatusPartViewHolder statusPartViewHolder) {
		handleImageStatus(statusPartViewHolder.imageStatusPartViewHolder);
		handleTextStatus(statusPartViewHolder.textStatusPartViewHolder);
	}

	/**
	 * Maps the alarm state to a label. DISABLED and any unlisted state both show global_alarm_off.
	 * When only the default status is available, the deactivate_key string is shown instead.
	 */
	public void handleTextStatus(TextStatusPartViewHolder statusPartViewHolder) {
		StatusHandlerPattern<StatusGlobalAlarmControl, GlobalAlarmControlViewBuilderHelper.TextStatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusGlobalAlarmControl, GlobalAlarmControlViewBuilderHelper.TextStatusPartViewHolder, BaseIdentifier>() {
			@Override
			protected void handleStatus(TextStatusPartViewHolder holder, StatusGlobalAlarmControl status) {
				switch (status.state) {
					case DISABLED:
						holder.statusText.setText(R.string.global_alarm_off);
						break;
					case ENABLED:
						holder.statusText.setText(R.string.global_alarm_on);
						break;
					case PARTIAL:
						holder.statusText.setText(R.string.global_alarm_partial);
						break;
					default:
						holder.statusText.setText(R.string.global_alarm_off);
						break;
				}
			}

			// Recycling does nothing here, because every status or default callback overwrites the
			// label text.
			@Override
			protected void handleHolderRecycling(TextStatusPartViewHolder holder) {
			}

			@Override
			protected void handleDefaultStatus(TextStatusPartViewHolder holder) {
				holder.statusText.setText(R.string.deactivate_key);
			}
		};

		// The TextView is passed alongside the holder, which lets the pattern associate this
		// binding with that view.
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject),
				statusPartViewHolder.statusText, statusPartViewHolder);
	}

	/**
	 * Maps the alarm state to an indicator image. PARTIAL reuses the alarm-on image, so the label
	 * is the only place partial arming is distinguished from full arming.
	 */
	public void handleImageStatus(ImageStatusPartViewHolder statusPartViewHolder) {
		StatusHandlerPattern<StatusGlobalAlarmControl, GlobalAlarmControlViewBuilderHelper.ImageStatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusGlobalAlarmControl, GlobalAlarmControlViewBuilderHelper.ImageStatusPartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleStatus(ImageStatusPartViewHolder holder, StatusGlobalAlarmControl status) {
				switch (status.state) {
					case DISABLED:
						smoothLoadImage(imageWorker, R.drawable.stateindication_s_alarmoff, holder.status);
						break;
					case ENABLED:
						smoothLoadImage(imageWorker, R.drawable.stateindication_s_alarmon, holder.status);
						break;
					case PARTIAL:
						smoothLoadImage(imageWorker, R.drawable.stateindication_s_alarmon, holder.status);
						break;
					default:
						smoothLoadImage(imageWorker, R.drawable.stateindication_s_alarmoff, holder.status);
						break;
				}
			}

			@Override
			protected void handleHolderRecycling(ImageStatusPartViewHolder holder) {
			}

			@Override
			protected void handleDefaultStatus(ImageStatusPartViewHolder holder) {
				// With no status yet, the alarm-off image is shown.
				smoothLoadImage(imageWorker, R.drawable.stateindication_s_alarmoff, holder.status);
			}
		};

		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject),
				statusPartViewHolder.status, statusPartViewHolder);
	}

	/**
	 * Shows the door-opened warning while status.isDoorOpened is true and clears the text
	 * otherwise. Recycling and the default status also clear it, so a reused row never keeps a
	 * stale warning.
	 */
	public void handleOpenIssueStatus(OpenIssueViewHolder statusPartViewHolder) {
		StatusHandlerPattern<StatusGlobalAlarmControl, GlobalAlarmControlViewBuilderHelper.OpenIssueViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusGlobalAlarmControl, GlobalAlarmControlViewBuilderHelper.OpenIssueViewHolder, BaseIdentifier>() {

			@Override
			protected void handleStatus(OpenIssueViewHolder holder, StatusGlobalAlarmControl status) {

				if (status.isDoorOpened) {
					holder.openIssue.setText(R.string.global_alarm_state_door_opened);
				} else {
					holder.openIssue.setText("");
				}
			}

			@Override
			protected void handleHolderRecycling(OpenIssueViewHolder holder) {
				holder.openIssue.setText("");
			}

			@Override
			protected void handleDefaultStatus(OpenIssueViewHolder holder) {
				holder.openIssue.setText("");
			}
		};

		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject),
				statusPartViewHolder.openIssue, statusPartViewHolder);
	}

	/**
	 * Dashboard variant: it also toggles visibility, so the warning takes no space when the door
	 * is closed. Recycling and the default status only clear the text and leave visibility as the
	 * last status set it.
	 */
	public void handleOpenIssueStatusForDashboard(OpenIssueViewHolder statusPartViewHolder) {
		StatusHandlerPattern<StatusGlobalAlarmControl, GlobalAlarmControlViewBuilderHelper.OpenIssueViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusGlobalAlarmControl, GlobalAlarmControlViewBuilderHelper.OpenIssueViewHolder, BaseIdentifier>() {

			@Override
			protected void handleStatus(OpenIssueViewHolder holder, StatusGlobalAlarmControl status) {

				if (status.isDoorOpened) {
					holder.openIssue.setVisibility(View.VISIBLE);
					holder.openIssue.setText(R.string.global_alarm_state_door_opened);
				} else {
					holder.openIssue.setText("");
					holder.openIssue.setVisibility(View.GONE);
				}
			}

			@Override
			protected void handleHolderRecycling(OpenIssueViewHolder holder) {
				holder.openIssue.setText("");
			}

			@Override
			protected void handleDefaultStatus(OpenIssueViewHolder holder) {
				holder.openIssue.setText("");
			}
		};

		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject),
				statusPartViewHolder.openIssue, statusPartViewHolder);
	}

	/**
	 * The icon always opens the notifications screen when clicked. Its image and count are then
	 * driven by the bound handler, keyed on this device.
	 */
	public void prepareNotificationPartView(NotificationPartViewHolder notificationPartViewHolder) {
		notificationPartViewHolder.notificationImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToNotificationsActivity.run();
			}
		});

		NotificationsHandler<NotificationPartViewHolder> notifHandler = new NotificationsHandler<NotificationPartViewHolder>(
				notificationPartViewHolder.notificationImage, notificationPartViewHolder,
				BaseIdentifier.parse(dataObject)) {

			@Override
			protected void handleHolderRecycling() {
				holder.notificationImage.setVisibility(View.GONE);
				holder.notificationText.setVisibility(View.GONE);
			}

			@Override
			protected void handleNotification(List<Notification> securityNotifications) {
				// A null list leaves the views as they are. An empty list hides both views after
				// resetting the text and selecting the zero image.
				if (securityNotifications != null) {
					if (securityNotifications.size() == 0) {
						holder.notificationText.setText("");
						holder.notificationImage.setImageResource(R.drawable.stateindication_notifications_state_notificationn0);
						holder.notificationImage.setVisibility(View.GONE);
						holder.notificationText.setVisibility(View.GONE);
					} else {
						// Chooses the badge image by digit count: 1–9 uses n01, 10–99 uses n10,
						// and 100 or more uses n100. For example, 42 notifications sets the text
						// to "42" with the n10 image and shows both views.
						holder.notificationText.setText("" + securityNotifications.size());
						if (securityNotifications.size() < 10) {
							holder.notificationImage.setImageResource(R.drawable.stateindication_notifications_state_notificationn01);
						} else if (securityNotifications.size() < 100) {
							holder.notificationImage.setImageResource(R.drawable.stateindication_notifications_state_notificationn10);
						} else {
							holder.notificationImage.setImageResource(R.drawable.stateindication_notifications_state_notificationn100);
						}
						holder.notificationImage.setVisibility(View.VISIBLE);
						holder.notificationText.setVisibility(View.VISIBLE);
					}
				}
			}
		};
		notificationsWorker.bind(notifHandler);
	}

	/**
	 * Builds zero to four zone models from the status. The three lists are parallel and indexed
	 * 0–3 for groups G1–G4, so their order must match.
	 */
	public ArrayList<GlobalAlarmZoneModel> createZoneViewBuilders(StatusGlobalAlarmControl statusGlobalAlarmControl) {
		List<MetadataEnum> namesKeys = new ArrayList<>();
		namesKeys.add(MetadataEnum.ALARM_NAME_G1);
		namesKeys.add(MetadataEnum.ALARM_NAME_G2);
		namesKeys.add(MetadataEnum.ALARM_NAME_G3);
		namesKeys.add(MetadataEnum.ALARM_NAME_G4);

		List<MetadataEnum> statesKeys = new ArrayList<>();
		statesKeys.add(MetadataEnum.ALARM_STATE_G1);
		statesKeys.add(MetadataEnum.ALARM_STATE_G2);
		statesKeys.add(MetadataEnum.ALARM_STATE_G3);
		statesKeys.add(MetadataEnum.ALARM_STATE_G4);

		List<Boolean> zoneStates = new ArrayList<>();
		zoneStates.add(statusGlobalAlarmControl.stateG1);
		zoneStates.add(statusGlobalAlarmControl.stateG2);
		zoneStates.add(statusGlobalAlarmControl.stateG3);
		zoneStates.add(statusGlobalAlarmControl.stateG4);

		// If there is no current server, the connection is treated as non-local, and zone presence
		// then depends on the status fields.
		boolean isLocalConnection = false;
		try {
			isLocalConnection = connectionService.getCurrentServer().localServer;
		} catch (NotConnectedException e) {
			Log.e(TAG, "Not Connected");
		}

		ArrayList<GlobalAlarmZoneModel> data = new ArrayList<>();
		for (int i = 0; i < 4; ++i) {

			MetadataEnum stateMetadata = statesKeys.get(i);
			// Looked up by the metadata key id. A missing entry gives null, which fails the
			// case-insensitive "true" test and skips the zone in local mode.
			String isZoneActivatedInMetadata = dataObject.metadata.get(stateMetadata.id);
			Boolean zoneState = zoneStates.get(i);
			// Locally, zone activation comes from the metadata; otherwise from the presence of a zone state
			if ((isLocalConnection && "true".equalsIgnoreCase(isZoneActivatedInMetadata)) || (!isLocalConnection && zoneState != null)) {
				MetadataEnum nameMetadata = namesKeys.get(i);
				String zoneName = dataObject.metadata.get(nameMetadata.id);
				String genericZoneName = nameMetadata.localName;
				// A metadata name equal to the enum's generic localName counts as unrenamed, and
				// is replaced by the string resource whose name is that localName in lower case.
				// Custom names are used as they are, and a null name stays null.
				if (genericZoneName.equals(zoneName)) {
					int resId = resourceIdByNameResolver.getStringIdByName(genericZoneName.toLowerCase());
					zoneName = resources.getString(resId);
				}

				// The model receives the name, an empty second text, the possibly null zone state,
				// a disabled flag that is true when the status is blocked or the user lacks the
				// command right, and the zone index i. The index is kept rather than the list
				// position, so gaps survive: with only G1 and G3 present, the models carry 0 and
				// 2.
				GlobalAlarmZoneModel zoneModel =
						new GlobalAlarmZoneModel(zoneName, "", zoneState,
								statusGlobalAlarmControl.isBlocked || !RightsUtils.hasCommandRight(dataObject), i);
				data.add(zoneModel);
			}

		}
		return data;
	}

	/**
	 * Cached child views of a list cell, stored as the inflated cell's tag. statePart and
	 * commandPart start as stubs and are replaced by their inflated views.
	 */
	public static class CellPartViewHolder {
		public TextView deviceName;
		public TextView deviceDescription;
		public ImageView image;
		public View statePart;
		public TextView notifications;
		public OpenIssueViewHolder openIssueViewHolder = new OpenIssueViewHolder();
		public View commandPart;
	}

	/**
	 * Filled by the caller before prepareNotificationPartView, which only reads these two views.
	 */
	public static class NotificationPartViewHolder {
		public ImageView notificationImage;
		public TextView notificationText;
	}

	/**
	 * Groups the two state bindings so handleStatus can update the icon and the label of one state
	 * part together.
	 */
	private static class StatusPartViewHolder {
		public ImageStatusPartViewHolder imageStatusPartViewHolder = new ImageStatusPartViewHolder();
		public TextStatusPartViewHolder textStatusPartViewHolder = new TextStatusPartViewHolder();
	}

	public static class ImageStatusPartViewHolder {
		public ImageView status;
	}

	public static class TextStatusPartViewHolder {
		public TextView statusText;
	}

	/**
	 * Wraps the single warning TextView so the open-issue handlers can bind it on their own, for
	 * both cells and dashboards.
	 */
	public static class OpenIssueViewHolder {
		public TextView openIssue;
	}
}
