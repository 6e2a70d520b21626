/*
 * Builds the tablet cell and detail views for an audio zone device. A shared helper supplies the
 * power on/off and source commands and the state part, while the mute toggle and the volume steps
 * are built here. Each button runs a CommandAudioZone call through the command service, using an
 * identifier parsed from the device. The cell view gets one inline row of buttons. The detail view
 * inflates a layout with three button groups: turn, volume and source. Every group is rendered
 * with the device's command right from RightsUtils.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.other;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.proxy.other.CommandAudioZone;
import com.welvera.android.domovea.tablet.services.status.other.StatusAudioZone;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.other.AudioZoneViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.ButtonStateFromStatus;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonWithStateCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractGeneratedDeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.InlineCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.InlineCommandWithStateViewBuilder;

public class AudioZoneViewBuilder extends AbstractGeneratedDeviceViewBuilder {

	/**
	 * Built once per builder and used by both the cell and the detail views for the switch
	 * commands, the source commands and the state part.
	 */
	private final AudioZoneViewBuilderHelper audioZoneViewBuilderHelper;

	public AudioZoneViewBuilder(Device dataObject, ViewBuilderArgs args) {
		super(dataObject, args);

		// Takes the inherited services, listener, image worker and resources, so it is created
		// right after super().
		audioZoneViewBuilderHelper = new AudioZoneViewBuilderHelper(dataObject, commandService, statusService, statusListener, imageWorker, resources);
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.AUDIOZONE_VIEWMODEL_TYPE;
	}

	@Override
	protected View prepareCommandPartForCellView(View stubView) {

		// A cell that still holds its ViewStub is inflated first; a view that is already inflated
		// is filled in as it is.
		if (stubView instanceof ViewStub) {
			stubView = InlineCommandViewBuilder.inflate((ViewStub) stubView);
		}

		InlineCommandWithStateViewBuilder commandViewBuilder = new InlineCommandWithStateViewBuilder(resources, statusService, resourceService, statusListener, dataObject);

		// The first argument is the slot in the inline row. Slots 1, 2, 4, 5 and 6 are used here
		// and slot 3 is left empty.
		commandViewBuilder.addButtonCommand(1, audioZoneViewBuilderHelper.getSwitchOffCommand());
		commandViewBuilder.addButtonCommand(2, audioZoneViewBuilderHelper.getSwitchOnCommand());
		commandViewBuilder.addButtonCommand(4, getActivateCommand());
		commandViewBuilder.addButtonCommand(5, getLessVolumeCommand());
		commandViewBuilder.addButtonCommand(6, getMoreVolumeCommand());

		// The same rights check also gates each detail group below.
		commandViewBuilder.render(stubView, RightsUtils.hasCommandRight(dataObject));

		return stubView;
	}

	@Override
	protected View prepareStatePartForCellView(View stubView) {
		return audioZoneViewBuilderHelper.prepareStatePartForCellView(stubView);
	}


	@Override
	protected boolean hasSpecificDetailPart() {
		return true;
	}

	@Override
	protected View prepareCommandAndStatePartForDetailView(ViewStub stubView) {
		// The detail's command-and-state area reuses the helper's cell state part and receives the
		// stub as a plain View.
		return audioZoneViewBuilderHelper.prepareStatePartForCellView(stubView);
	}

	@Override
	protected View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub stubView) {

		// The layout has to be set before inflate(); ViewStub.inflate() fails without a valid
		// layout resource.
		stubView.setLayoutResource(R.layout.tablet_devices_viewmodel_impl_audiozone_detailpart_viewmodel);

		View audiozonePartView = stubView.inflate();

		// The second argument is the number of buttons in the group. It matches the commands each
		// prepare method adds: 2 for turn, 3 for volume and 2 for source.
		View detailPartButtonTurn = ButtonCommandViewBuilder.inflate((ViewStub) audiozonePartView.findViewById(R.id.turn_button_part), 2);
		View detailPartButtonVolume = ButtonCommandViewBuilder.inflate((ViewStub) audiozonePartView.findViewById(R.id.volume_button_part), 3);
		View detailPartButtonSource = ButtonCommandViewBuilder.inflate((ViewStub) audiozonePartView.findViewById(R.id.source_button_part), 2);

		prepareTurnPartDetailView(detailPartButtonTurn);
		prepareVolumePartDetailView(detailPartButtonVolume);
		prepareSourcePartDetailView(detailPartButtonSource);

		return audiozonePartView;
	}

	private void prepareTurnPartDetailView(View stubView) {
		ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);

		commandViewBuilder.addCommand(audioZoneViewBuilderHelper.getSwitchOffCommand());
		commandViewBuilder.addCommand(audioZoneViewBuilderHelper.getSwitchOnCommand());

		commandViewBuilder.render(stubView, RightsUtils.hasCommandRight(dataObject));
	}

	private void prepareVolumePartDetailView(View stubView) {

		ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);

		commandViewBuilder.addCommand(getActivateCommand());
		commandViewBuilder.addCommand(getLessVolumeCommand());
		commandViewBuilder.addCommand(getMoreVolumeCommand());

		commandViewBuilder.render(stubView, RightsUtils.hasCommandRight(dataObject));
	}

	private void prepareSourcePartDetailView(View stubView) {

		ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);

		commandViewBuilder.addCommand(audioZoneViewBuilderHelper.getLessSourceCommand());
		commandViewBuilder.addCommand(audioZoneViewBuilderHelper.getMoreSourceCommand());

		commandViewBuilder.render(stubView, RightsUtils.hasCommandRight(dataObject));
	}



	/**
	 * Mute toggle. Until a status arrives, it shows the mute icon and label and sends mute. After
	 * that, the ButtonStateFromStatus picks the label, the icon and the action. For example, a
	 * mutable zone whose status has mute true shows the unmute label and the muteoff icon, and a
	 * click sends unmute. A zone that is not mutable always shows mute and sends mute, whatever
	 * the status says. The button stays enabled in every status.
	 */
	private UIButtonCommandConf getActivateCommand() {

		return new UIClickableButtonWithStateCommandConf<StatusAudioZone>(R.drawable.buttons_b_mute,resources. 
				getString(R.string.label_audioZone_label_mute),
				new Runnable() {

					@Override
					public void run() {
						// Default action, used before any status has been received.
						CommandAudioZone.mute(commandService, BaseIdentifier.parse((DataObject) dataObject));
					}
				}, new ButtonStateFromStatus<StatusAudioZone>() {

					@Override
					public String getTextFromStatus(StatusAudioZone status) {
						return itemsService.isMutable(dataObject) && status.mute ? resources.getString(R.string.label_audioZone_label_unmute) : resources
								.getString(R.string.label_audioZone_label_mute);
					}

					@Override
					public int getImageResourceFromStatus(StatusAudioZone status) {
						return itemsService.isMutable(dataObject) && status.mute ? R.drawable.buttons_b_muteoff
								: R.drawable.buttons_b_mute;
					}

					@Override
					public boolean isEnableFromStatus(StatusAudioZone status) {
						return true;
					}

					@Override
					public Runnable getCommandFromStatus(StatusAudioZone status) {
						// The condition is the same one used by the text and the image above; all
						// three have to change together or the label will not match the action.
						if (itemsService.isMutable(dataObject) && status.mute) {
							return new Runnable() {
								@Override
								public void run() {
									CommandAudioZone.unmute(commandService, BaseIdentifier.parse((DataObject) dataObject));
								}
							};
						}
						return new Runnable() {

							@Override
							public void run() {
								CommandAudioZone.mute(commandService, BaseIdentifier.parse((DataObject) dataObject));
							}
						};
					}
				},
				statusService, statusListener);
	}

	/**
	 * Stateless volume step down. The two volume buttons reuse the thermostat less and more
	 * drawables.
	 */
	private UIButtonCommandConf getLessVolumeCommand() {
		return new UIClickableButtonCommandConf(R.drawable.stateindication_thermostat_b_less,
				resources.getString(R.string.label_audioZone_action_vol_minus),
				new Runnable() {
					@Override
					public void run() {
						CommandAudioZone.volumeDown(commandService, BaseIdentifier.parse((DataObject) dataObject));
					}
				});
	}

	private UIButtonCommandConf getMoreVolumeCommand() {
		return new UIClickableButtonCommandConf(R.drawable.stateindication_thermostat_b_more,
				resources.getString(R.string.label_audioZone_action_vol_plus),
				new Runnable() {
					@Override
					public void run() {
						CommandAudioZone.volumeUp(commandService, BaseIdentifier.parse((DataObject) dataObject));
					}
				});
	}
}
