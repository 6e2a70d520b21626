/*
 * Builds the cell and detail views for a light device and picks which sub-parts appear from the
 * device's object type. The expandable cell part is inflated once from a ViewStub and its holder
 * is cached in the view's tag, so later calls reuse it and only re-render the on/off and preset
 * rows. The detail view first merges fresh metadata from the items service into the device. It
 * then builds a level slider for dimmable lights, step buttons for relative dimmable lights, and a
 * timer row when the timer-activation metadata allows it. The timer row shares the innerView
 * picker with a status handler that keeps the picker's value in step with incoming metadata.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.lights;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.TimerActivationEnum;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.proxy.light.CommandBinaryLight;
import com.welvera.android.domovea.tablet.services.command.proxy.light.CommandDimmableLight;
import com.welvera.android.domovea.tablet.services.status.lights.StatusLight;
import com.welvera.android.domovea.tablet.services.status.lights.TimerStateEnum;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.lights.LightViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.SliderCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.LightButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIDisplayActionSheetButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.view.GreyedImageButton;
import com.welvera.android.domovea.tablet.ui.common.support.view.ventilation.TimePickerDialog;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.DeviceViewBuilder;
import com.welvera.android.domovea.tablet.utils.async.AsyncThreadHelper;
import com.welvera.open.client.enumerations.TimerMode;

/**
 * devices.viewmodel builder for lights (on/off, dimmable and relative dimmable lights)
 *
 */
public class LightViewBuilder extends DeviceViewBuilder {


	//***************
	//
	//Helpers
	//
	//***************

	private final LightViewBuilderHelper lightViewBuilderHelper;

    /**
     * The picker is created in prepareTimerPart and read later by the confirm action and by the
     * status handler. Those closures read this field when they run, so a later prepareTimerPart
     * call replaces the picker that earlier closures see as well.
     */
    private TimePickerDialog innerView;
	//***************
	//
	//Constructor
	//
	//***************

	public LightViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs){
		super(dataObject, viewBuilderArgs);
		// The helper is built from services that are already available once the super constructor
		// has run, so this line has to come after super.
		lightViewBuilderHelper = new LightViewBuilderHelper(dataObject, commandService, statusService, statusListener, imageWorker, resources);
	}

	//***************
	//
	//Expandable part
	//
	//***************

	@Override
	protected boolean hasExpandablePart() {
		return true;
	}

	@Override
	protected View prepareExpandablePartForCellView(View result){

		ExpandablePartViewHolder viewHolder;
		// A ViewStub means this view is shown for the first time. The layout is inflated, a holder
		// is built with a two-button on/off row and a four-button preset row, and the holder is
		// stored as the tag. Any other view was inflated earlier, and its tag already holds the
		// holder.
		if(result instanceof ViewStub){
			((ViewStub) result).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_light_expandablepart_viewmodel);
			result = ((ViewStub)result).inflate();
			viewHolder = new ExpandablePartViewHolder();
			viewHolder.onOffPart = ButtonCommandViewBuilder.inflate((ViewStub)result.findViewById(R.id.on_off_part), 2);
			viewHolder.presetPart = ButtonCommandViewBuilder.inflate((ViewStub)result.findViewById(R.id.preset_part), 4);
			result.setTag(viewHolder);
		}
		else{
			viewHolder = (ExpandablePartViewHolder)result.getTag();
		}

		// Both rows are rendered again on every call, for new and reused views alike, so they
		// always reflect the current dataObject and rights.
		prepareOnOffPart(viewHolder.onOffPart);
		preparePresetPart(viewHolder.presetPart);

		return result;
	}

	private void prepareOnOffPart(View resultView){
		// A new builder is made on each call. Switch-off is added before switch-on, so it takes
		// the first of the two buttons.
		final ButtonCommandViewBuilder buttonCommandViewBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);
		buttonCommandViewBuilder.addCommand(lightViewBuilderHelper.getSwitchOffCommand());
		buttonCommandViewBuilder.addCommand(lightViewBuilderHelper.getSwitchOnCommand());
		buttonCommandViewBuilder.render(resultView, RightsUtils.hasCommandRight(dataObject));
	}

	private void preparePresetPart(View resultView){

		// Only DIMMABLE_LIGHT gets presets. Every other type, including relative dimmable, sets
		// the row to GONE, which also hides it on a reused view that showed it before.
		if(ItemTypeEnum.getById(dataObject.objectType) == ItemTypeEnum.DIMMABLE_LIGHT){
			final ButtonCommandViewBuilder buttonCommandViewBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);

			buttonCommandViewBuilder.addCommand(
					R.drawable.stateindication_b_preset25,
					null,
					new Runnable() {
						public void run() {
							// Each preset sends an absolute level of 25, 50, 75 or 100. The
							// identifier is parsed when the button is pressed, not when the row is
							// built.
							CommandDimmableLight.setLevel(commandService, BaseIdentifier.parse(dataObject), 25);
						}
					});

			buttonCommandViewBuilder.addCommand(
					R.drawable.stateindication_b_preset50,
					null,
					new Runnable() {
						public void run() {
							CommandDimmableLight.setLevel(commandService, BaseIdentifier.parse(dataObject), 50);
						}
					});

			buttonCommandViewBuilder.addCommand(
					R.drawable.stateindication_b_preset75,
					null,
					new Runnable() {
						public void run() {
							CommandDimmableLight.setLevel(commandService, BaseIdentifier.parse(dataObject), 75);
						}
					});

			buttonCommandViewBuilder.addCommand(
					R.drawable.stateindication_b_preset100,
					null,
					new Runnable() {
						public void run() {
							CommandDimmableLight.setLevel(commandService, BaseIdentifier.parse(dataObject), 100);
						}
					});

			buttonCommandViewBuilder.render(resultView, RightsUtils.hasCommandRight(dataObject));
			resultView.setVisibility(View.VISIBLE);
		}
		else{
			resultView.setVisibility(View.GONE);
		}
	}

	/**
	 * This holder is cached as the tag of the inflated expandable part, so it must keep both row
	 * views for reuse.
	 */
	public static class ExpandablePartViewHolder {
		public View onOffPart;
		public View presetPart;
	}

	//***************
	//
	//DetailPart
	//
	//***************

	@Override
	protected View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub result) {
		result.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_light_detailpart_viewmodel);
		View resultView = result.inflate();

		// reload myself and populate my metadata array with the last received metadata
		dataObject.metadata.putAll(((Device)itemsService.getDataObjectById(dataObject.id)).metadata);

		// The metadata merge has to happen before these parts are prepared, because
		// prepareTimerPart reads TIMER_ACTIVATION and TIMER_DURATION from it. All three stubs are
		// inflated for every type, and each prepare method hides its own part when it does not
		// apply.
		View slidePartView = SliderCommandViewBuilder.inflate((ViewStub)resultView.findViewById(R.id.slide_part), true);
		View relativePartView = ButtonCommandViewBuilder.inflate((ViewStub)resultView.findViewById(R.id.relative_part), 2);
		View timerPartView = LightButtonCommandViewBuilder.inflate2ButtonsWithImage((ViewStub)resultView.findViewById(R.id.timer_part));

		prepareSlidePart(slidePartView);
		prepareRelativePart(relativePartView);
		prepareTimerPart(timerPartView);
		return resultView;
	}

	private void prepareSlidePart(View resultView){
		// The slider appears only for DIMMABLE_LIGHT. It gets a set-level command whose less and
		// more drawables come from the helper.
		if(ItemTypeEnum.getById(dataObject.objectType) == ItemTypeEnum.DIMMABLE_LIGHT){
			final SliderCommandViewBuilder sliderCommandViewBuilder = new SliderCommandViewBuilder(statusService, statusListener, dataObject);
			sliderCommandViewBuilder.setCommand(lightViewBuilderHelper.getSetLevelCommand(R.drawable.buttons_b_less, R.drawable.buttons_b_more));
			sliderCommandViewBuilder.render(resultView, RightsUtils.hasCommandRight(dataObject), true);
			resultView.setVisibility(View.VISIBLE);
		}
		else{
			resultView.setVisibility(View.GONE);
		}
	}

	private void prepareRelativePart(View resultView){
		// A relative dimmable light gets step-down and step-up buttons in that order instead of a
		// slider.
		if(ItemTypeEnum.getById(dataObject.objectType) == ItemTypeEnum.RELATIVE_DIMMABLE_LIGHT){
			final ButtonCommandViewBuilder buttonCommandViewBuilder2 = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);
			buttonCommandViewBuilder2.addCommand(lightViewBuilderHelper.getStepDownCommand());
			buttonCommandViewBuilder2.addCommand(lightViewBuilderHelper.getStepUpCommand());
			buttonCommandViewBuilder2.render(resultView, RightsUtils.hasCommandRight(dataObject));
			resultView.setVisibility(View.VISIBLE);
		}
		else{
			resultView.setVisibility(View.GONE);
		}
	}

	private void prepareTimerPart(View resultView){

		// A null result is treated like DISABLED by the check below, so the row is hidden.
		final TimerActivationEnum timeractivation = TimerActivationEnum.getByName(dataObject.metadata.get(MetadataEnum.TIMER_ACTIVATION.id));
        // For both dimmable types the top spacer is made visible. Nothing in this method hides it
        // again for other types.
        if (dataObject.objectType == ItemTypeEnum.RELATIVE_DIMMABLE_LIGHT.id || dataObject.objectType == ItemTypeEnum.DIMMABLE_LIGHT.id) {

            final View topspacer = resultView.findViewById(R.id.top_spacer);

            topspacer.setVisibility(View.VISIBLE);

        }
		// The timer row is built only when activation is neither null nor DISABLED.
		if (timeractivation != TimerActivationEnum.DISABLED && timeractivation != null) {
			final ButtonCommandViewBuilder buttonCommandViewBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);

			// The first button activates the timer. The second, added below, opens the time picker
			// in an action sheet.
			buttonCommandViewBuilder.addCommand(lightViewBuilderHelper.getActivateTimerCommand());


			//TimePickerDialog view is created.
			innerView = new TimePickerDialog(context);

            // The picker is seeded with the stored duration string, and the status handler below
            // reseeds it when the metadata changes.
            final String timerDuration = dataObject.metadata.get(MetadataEnum.TIMER_DURATION.id);

            innerView.setInitialValue(timerDuration);

            final UIDisplayActionSheetButtonCommandConf actionsheetconf = new UIDisplayActionSheetButtonCommandConf(R.drawable.set_timer_style, null,
                    innerView,
                    new Runnable() {
                        public void run() {

                            // Sending is handed to AsyncThreadHelper.launch, and the command
                            // always uses TimerMode.TimerON with the picker's string value.
                            AsyncThreadHelper.launch(new Runnable() {
                                public void run() {
                                    // The field is read at run time, so this uses the picker from
                                    // the latest prepareTimerPart call. Nothing is sent when the
                                    // picker has no string value.
                                    if (innerView.getStringValue() != null) {
                                        CommandBinaryLight.configureTimer(commandService, BaseIdentifier.parse(dataObject), innerView.getStringValue(), TimerMode.TimerON);
                                    }

                                }
                            });
                        }
                    }
            );

            buttonCommandViewBuilder.addCommand(actionsheetconf);
			buttonCommandViewBuilder.render(resultView, RightsUtils.hasCommandRight(dataObject));

			// This handler updates only the timer icon and the picker. It does nothing on holder
			// recycling.
			final StatusHandlerPattern<StatusLight, LightViewBuilderHelper.StatusPartViewHolder, BaseIdentifier> statusHandlerPattern = new StatusHandlerPattern<StatusLight, LightViewBuilderHelper.StatusPartViewHolder, BaseIdentifier>() {

				@Override
				protected void handleHolderRecycling(LightViewBuilderHelper.StatusPartViewHolder statusViewHolder) {}

				@Override
				protected void handleStatus(LightViewBuilderHelper.StatusPartViewHolder statusViewHolder, StatusLight newStatus) {

					// The icon shows only while the timer state is RUNNING. INVISIBLE keeps its
					// layout space, so the row does not shift.
					final int timerVisibility = newStatus.timerState == TimerStateEnum.RUNNING ? View.VISIBLE : View.INVISIBLE;
					statusViewHolder.timerStatus.setVisibility(timerVisibility);

					// we received new metadatas (one or several)

					if(newStatus.metadatasChanged){
						// New metadata is merged into dataObject so that later reads, such as the
						// picker's duration below, see the latest values.
						dataObject.metadata.putAll(newStatus.newMetadata);

						// update my associated TimerPicker if metadata has changed
						if (innerView != null){
							innerView.setInitialValue(dataObject.metadata.get(MetadataEnum.TIMER_DURATION.id));
						}
					}

				}

				@Override
				protected void handleDefaultStatus(LightViewBuilderHelper.StatusPartViewHolder statusViewHolder) {
					// When there is no status to show, the timer icon is hidden.
					statusViewHolder.timerStatus.setVisibility(View.INVISIBLE);
				}
			};
			LightViewBuilderHelper.StatusPartViewHolder statusPartViewHolder = new LightViewBuilderHelper.StatusPartViewHolder();
			statusPartViewHolder.timerStatus = (ImageView) resultView.findViewById(R.id.status_image);
			// The handler is bound to this light's identifier and fed through the shared status
			// listener.
			statusHandlerPattern.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.timerStatus, statusPartViewHolder);


			resultView.setVisibility(View.VISIBLE);
			// button_2 is the set-timer action sheet, the second command added above.
			GreyedImageButton setTimerButton = (GreyedImageButton) resultView.findViewById(R.id.button_2);
			// Done after render, so this is the last enabled-state set here. The set-timer button
			// needs both the device-config setting and the command right passed to render.
			setTimerButton.setEnabled(settingsService.isDeviceConfigAllowed() && RightsUtils.hasCommandRight(dataObject));

		}

		else {
			// When the timer is disabled or its activation is unknown, the whole timer row is
			// hidden.
			resultView.setVisibility(View.GONE);
		}
	}


	//***************
	//
	//StatePart
	//
	//***************

	@Override
	protected View prepareStatePartForCellView(View result) {
		// The cell state part is built entirely by the shared light helper.
		return lightViewBuilderHelper.prepareStatePartForCellView(result);
	}


	public static class StatusPartViewHolder {
		public ImageView status;
		public TextView statusText;
	}

	@Override
	public int getViewModelType(){
		return DataObjectViewBuilderTypeEnum.LIGHT_VIEWMODEL_TYPE;
	}
}
