/*
 * Builds the tablet cell and detail views for an RGB light device and turns input on those widgets
 * into commands for the light. prepareDetailPartForDetailView builds the detail view in a fixed
 * order: brightness slider, color wheel, red/green/blue seek bars, mode and preset buttons, six
 * preset views and an optional timer part. It then binds a status handler, so StatusRGBLight
 * updates refresh those same widgets. The class is itself the listener for the wheel, seek bars
 * and presets, and sends each command from a new thread or through AsyncThreadHelper.launch. The
 * fields isInEditingMode and currentColorPickerMode are shared by the button listeners. They
 * decide which picker is visible, and whether a preset tap plays the preset or stores the seek bar
 * values into it.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.lights;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.TimerActivationEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.proxy.light.CommandBinaryLight;
import com.welvera.android.domovea.tablet.services.command.proxy.light.CommandRGBLight;
import com.welvera.android.domovea.tablet.services.status.lights.StatusRGBLight;
import com.welvera.android.domovea.tablet.services.status.lights.TimerStateEnum;
import com.welvera.android.domovea.tablet.ui.common.automation.utils.LocalizationUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.lights.RGBLightViewBuilderhelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.DisplayPopoverOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.SliderCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.ResourceHelper;
import com.welvera.android.domovea.tablet.ui.common.support.view.GreyedImageButton;
import com.welvera.android.domovea.tablet.ui.common.support.view.colorPicker.ColorPresetView;
import com.welvera.android.domovea.tablet.ui.common.support.view.colorPicker.ColorWheelPicker;
import com.welvera.android.domovea.tablet.ui.common.support.view.colorPicker.PercentColorSeekBar;
import com.welvera.android.domovea.tablet.ui.common.support.view.ventilation.TimePickerDialog;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractGeneratedDeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.InlineCommandViewBuilder;
import com.welvera.android.domovea.tablet.utils.async.AsyncThreadHelper;
import com.welvera.open.client.enumerations.TimerMode;

import java.util.ArrayList;
import java.util.List;

public class RGBViewBuilder extends AbstractGeneratedDeviceViewBuilder implements PercentColorSeekBar.PercentColorSeekBarListener, ColorWheelPicker.OnColorChangedListener, ColorPresetView.ColorPresetViewListener {

	/**
	 * Built once in the constructor and used for the on/off part, the cell state part, the
	 * commands, the preset colors and the editing-mode styling of shared parts.
	 */
	private final RGBLightViewBuilderhelper rgbLightViewBuilderhelper;
	/**
	 * Flipped only by changePresetRgbMode. While true, the pickers and the preset button are
	 * disabled, and a preset tap stores values instead of playing the preset.
	 */
	private boolean isInEditingMode = false;
	/**
	 * Starts on the wheel. It changes only when the mode button is tapped outside editing mode,
	 * and setRgbMode reads it to choose the visible picker.
	 */
	private RGBLightViewBuilderhelper.RGBMode currentColorPickerMode = RGBLightViewBuilderhelper.RGBMode.COLOR_WHEEL_PICKER;
	private ColorWheelPicker colorWheelPicker;
	private GreyedImageButton colorPickerModeButton;
	private View colorSliderPickerView;
	private GreyedImageButton presetButton;
	private List<ColorPresetView> presetList;
	private PercentColorSeekBar redValueSeekBar;
	private PercentColorSeekBar greenValueSeekBar;
	private PercentColorSeekBar blueValueSeekBar;
	private FrameLayout alphaFrameLayout;
	private View onOffPartView;
	private View sliderAlphaView;
	/**
	 * Stays null unless prepareTimerPart inflated the timer layout, so the status handler checks
	 * it before use.
	 */
	private ImageView timerStatus;
	/**
	 * Stays null unless prepareTimerPart built the timer layout. When metadata changes, the status
	 * handler sets its initial value again.
	 */
	private TimePickerDialog timePickerDialog;

	public RGBViewBuilder(Device dataObject, ViewBuilderArgs args) {
		super(dataObject, args);
		// The helper receives the services inherited from the base class, so it must be created
		// after super has run.
		rgbLightViewBuilderhelper = new RGBLightViewBuilderhelper(dataObject, commandService, statusService, statusListener, imageWorker, resources, resourceService);
	}

	@Override
	protected boolean hasSpecificDetailPart() {
		return true;
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.RGB_LIGHT_DEVICE_VIEWMODEL_TYPE;
	}

	@Override
	protected int getDetailViewLayoutRessourceId() {
		return R.layout.tablet_devices_viewmodel_impl_basicdetailview_higher;
	}

	@Override
	protected View prepareCommandAndStatePartForDetailView(ViewStub viewStub) {
		viewStub.setLayoutResource(R.layout.tablet_devices_viewmodel_impl_rgblight_cmdstatepart_viewmodel);
		View layoutView = viewStub.inflate();

		// The command part comes from the commands stub, and the state part reuses the cell-view
		// state logic on the state child of the same inflated layout.
		View resultView = prepareCommandPartForDetailView(layoutView);
		prepareStatePartForCellView(layoutView.findViewById(R.id.state));

		return resultView;
	}

	private View prepareCommandPartForDetailView(View layoutView) {
		View resultView = ButtonCommandViewBuilder.inflate((ViewStub) layoutView.findViewById(R.id.commands), 2);
		// The on/off part is kept in a field so that changePresetRgbMode can restyle it when
		// editing mode starts or ends.
		onOffPartView = rgbLightViewBuilderhelper.prepareOnOffPart(resultView);
		return resultView;
	}


	@Override
	protected View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub viewStub) {
		View view = inflateDetailPartForDetailView(viewStub);
		// Order matters: setRgbMode needs the wheel, the slider picker view and the mode button
		// assigned by the preceding steps.
		prepareRgbSliderPart(view);
		prepareColorPickerModePart(view);
		prepareColorSliderPickerMode(view);
		prepareCommandSwitchMode(view);
		prepareColorPresets(view);
		prepareTimerPart(view);
		setRgbMode();
		// Bound last, because handleStatus writes to the wheel, seek bars, presetList and timer
		// fields, which must already be assigned.
		StatusHandlerPattern<StatusRGBLight, Void, BaseIdentifier> statusHandler = createStatusHandlerPatternForDetailView();
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject));
		return view;
	}

	private View inflateDetailPartForDetailView(ViewStub viewStub) {
		viewStub.setLayoutResource(R.layout.tablet_devices_viewmodel_impl_rgblight_detailpart_viewmodel);
		return viewStub.inflate();
	}

	private void prepareColorPresets(View view) {
		presetList = new ArrayList<ColorPresetView>();

		// Runs for preset numbers 1 through 6 inclusive, so presetList index equals preset number
		// minus one.
		int count = 1;
		while (count <= 6) {
			ColorPresetView presetView = prepareColorPreset(count, view);
			presetList.add(presetView);
			count++;
		}
	}

	private ColorPresetView prepareColorPreset(int presetNumber, View view) {
		// The view id is resolved by name at runtime, for example preset_3 for the third preset,
		// so the layout must declare all six ids.
		int presetViewId = ResourceHelper.getRessourceIdByName("preset_" + presetNumber, view.getContext());
		ColorPresetView presetView = (ColorPresetView) view.findViewById(presetViewId);
		presetView.setPresetNumber(presetNumber);
		presetView.setColorPresetListener(this);
		presetView.setColor(rgbLightViewBuilderhelper.getColorPreset(presetNumber));
		// Without command right the preset still shows its stored color but cannot be tapped.
		if (!RightsUtils.hasCommandRight(dataObject)) {
			presetView.setEnabled(false);
		}
		return presetView;
	}

	private StatusHandlerPattern<StatusRGBLight, Void, BaseIdentifier> createStatusHandlerPatternForDetailView() {
		return new StatusHandlerPattern<StatusRGBLight, Void, BaseIdentifier>() {

			@Override
			protected void handleHolderRecycling(Void holder) {
			}

			@Override
			protected void handleStatus(Void holder, StatusRGBLight status) {
				// When the hue is 0 or more and the saturation is 0, the wheel shows 0. Otherwise
				// it shows the reported saturation.
				int saturationValue;
                if(status.hueValue >= 0 && (status.saturationValue == 0)) {
                    saturationValue = 0;
                } else {
                    saturationValue = status.saturationValue;
                }

                // Hue 120 with saturation 80 moves the wheel to 120. With saturation 0 the
                // previous hue angle is kept.
                if(status.saturationValue > 0) {
                    colorWheelPicker.setHueAngle(status.hueValue);
                }

                // A colored status that has no RGB values defined falls back to white. Hue 120
                // with saturation 80 but no RGB values ends with angle 0 and saturation 0.
                if(saturationValue > 0 && status.hueValue > 0 && !rgbLightViewBuilderhelper.hasRGBValueDefined(status)) {
                    saturationValue = 0;
                    colorWheelPicker.setHueAngle(0);
                }

				colorWheelPicker.setSaturationValue(saturationValue);
				// A missing channel value shows as a full bar, so null red reads 100 percent.
				redValueSeekBar.setPercentageInt(status.redValue != null ? status.redValue : 100);
				greenValueSeekBar.setPercentageInt(status.greenValue != null ? status.greenValue : 100);
				blueValueSeekBar.setPercentageInt(status.blueValue != null ? status.blueValue : 100);
				if (timerStatus != null) {
					// The icon is visible only while the timer state is RUNNING, and INVISIBLE
					// keeps its layout space.
					timerStatus.setVisibility(status.timerState == TimerStateEnum.RUNNING ? View.VISIBLE : View.INVISIBLE);
				}
				if (status.metadatasChanged) {
					// New metadata is merged into the device first, so the preset reload and the
					// timer duration below read the updated values.
					dataObject.metadata.putAll(status.newMetadata);
					rgbLightViewBuilderhelper.loadColorPresets(presetList, status);
					if (timePickerDialog != null) {
						timePickerDialog.setInitialValue(dataObject.metadata.get(MetadataEnum.TIMER_DURATION.id));
					}
				}
			}

			@Override
			protected void handleDefaultStatus(Void holder) {
				// With no status yet, the wheel shows zero saturation and leaves the hue
				// untouched.
				colorWheelPicker.setSaturationValue(0);
			}
		};
	}


	@Override
	protected View prepareCommandPartForCellView(View view) {
		// Accepts either an unused stub, which it inflates here, or a view that was already
		// inflated.
		if (view instanceof ViewStub) {
			view = InlineCommandViewBuilder.inflate((ViewStub) view);
		}
		InlineCommandViewBuilder inlineCommandViewBuilder = new InlineCommandViewBuilder(resources);
		// Slot 1 holds the off command and slot 2 the on command. render then enables or disables
		// them according to the command right.
		inlineCommandViewBuilder.addButtonCommand(1, rgbLightViewBuilderhelper.getSwitchOffCommand());
		inlineCommandViewBuilder.addButtonCommand(2, rgbLightViewBuilderhelper.getSwitchOnCommand());
		inlineCommandViewBuilder.render(view, RightsUtils.hasCommandRight(dataObject));
		return view;
	}


	@Override
	protected View prepareStatePartForCellView(View view) {
		return rgbLightViewBuilderhelper.prepareStatePartForCellView(view);
	}

	private void prepareRgbSliderPart(View view) {
		View slidePartView = SliderCommandViewBuilder.inflate((ViewStub) view.findViewById(R.id.slide_part), true);
		SliderCommandViewBuilder builder = new SliderCommandViewBuilder(statusService, statusListener, dataObject);
		// The slider sends the helper's set-level command. The view is kept as sliderAlphaView so
		// editing mode can restyle it.
		builder.setCommand(rgbLightViewBuilderhelper.getSetLevelCommand());
		builder.render(slidePartView, RightsUtils.hasCommandRight(dataObject), true);
		sliderAlphaView = slidePartView;
	}

	private void prepareColorPickerModePart(View view) {
		colorWheelPicker = (ColorWheelPicker) view.findViewById(R.id.color_Wheel_part);
		colorWheelPicker.setColorListener(this);
		if (!RightsUtils.hasCommandRight(dataObject)) {
			colorWheelPicker.setEnabled(false);
		}
	}

	private void prepareColorSliderPickerMode(View view) {
		ViewStub colorPart = (ViewStub) view.findViewById(R.id.colorSlider_part);
		colorPart.setLayoutResource(R.layout.tablet_devices_viewmodel_impl_rgblight_detailpart_slidercolorpicker_viewmodel);
		colorSliderPickerView = colorPart.inflate();

		redValueSeekBar = preparePercentColorSeekBar(R.id.red_seekbar);
		greenValueSeekBar = preparePercentColorSeekBar(R.id.green_seekbar);
		blueValueSeekBar = preparePercentColorSeekBar(R.id.blue_seekbar);
		if (!RightsUtils.hasCommandRight(dataObject)) {
			redValueSeekBar.setEnabled(false);
			greenValueSeekBar.setEnabled(false);
			blueValueSeekBar.setEnabled(false);
		}
	}

	private PercentColorSeekBar preparePercentColorSeekBar(int idSeekBar) {
		PercentColorSeekBar seekBar = (PercentColorSeekBar) colorSliderPickerView.findViewById(idSeekBar);
		seekBar.setPercentColorSeekBarListener(this);
		return seekBar;
	}

	private void prepareCommandSwitchMode(View view) {
		preparePresetButton(view);
		prepareColorPickerModeButton(view);
	}

	private void prepareColorPickerModeButton(View view) {
		colorPickerModeButton = (GreyedImageButton) view.findViewById(R.id.button_pickermode);
		colorPickerModeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Inside editing mode this button ends editing instead of switching pickers.
				// Outside it, the button toggles between wheel and sliders.
				if (isInEditingMode) {
					changePresetRgbMode();
				} else {
					currentColorPickerMode = getColorPickerRgbModeToSwitch();
					setRgbMode();
				}
			}
		});
		if (!RightsUtils.hasCommandRight(dataObject)) {
			colorPickerModeButton.setEnabled(false);
		}
	}

	private void preparePresetButton(View view) {
		presetButton = (GreyedImageButton) view.findViewById(R.id.button_addpreset);
		presetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changePresetRgbMode();
			}
		});
		// INVISIBLE hides the button but keeps its space in the layout.
		if (!itemsService.rgbPresetsCanBeChanged()) {
			presetButton.setVisibility(View.INVISIBLE);
		}

		if (!RightsUtils.hasCommandRight(dataObject)) {
			presetButton.setEnabled(false);
		}
	}


	private RGBLightViewBuilderhelper.RGBMode getColorPickerRgbModeToSwitch() {
		// A two-state toggle: wheel becomes slider, and any other value becomes wheel.
		return currentColorPickerMode == RGBLightViewBuilderhelper.RGBMode.COLOR_WHEEL_PICKER ? RGBLightViewBuilderhelper.RGBMode.COLOR_SLIDER_PICKER : RGBLightViewBuilderhelper.RGBMode.COLOR_WHEEL_PICKER;
	}

	private void setRgbMode() {
		switch (currentColorPickerMode) {
			case COLOR_SLIDER_PICKER:
				activateColorSliderPickerMode();
				break;
			case COLOR_WHEEL_PICKER:
			// Any mode other than the slider falls through to the wheel.
			default:
				activateColorWheelPickerMode();
		}
	}

	private void activateColorWheelPickerMode() {
		colorWheelPicker.setVisibility(View.VISIBLE);
		colorSliderPickerView.setVisibility(View.INVISIBLE);
		colorPickerModeButton.setImageResource(R.drawable.b_rgb_modebar);
	}

	private void activateColorSliderPickerMode() {
		colorWheelPicker.setVisibility(View.INVISIBLE);
		colorSliderPickerView.setVisibility(View.VISIBLE);
		colorPickerModeButton.setImageResource(R.drawable.b_rgb_modecircle);
	}

	private void changePresetRgbMode() {
		// The flag is flipped first because every following step reads the new isInEditingMode
		// value.
		setEditingMode();
		setEditingModePresets();
		setEditingModeColorWheelPicker();
		setEditingModePercentColorSeekBar();
		setEditingModeSliderAlphaView();
		setEditingModeOnOffPartView();
		setEditingModePresetButton();
		setEditingModeColorPickerModeButton();
	}

	private void setEditingMode() {
		isInEditingMode = !isInEditingMode;
	}

	private void setEditingModeColorPickerModeButton() {
		colorPickerModeButton.setImageResource(getImgRessColorPickerModeButtonWhenPresetRgbMode());
	}

	private void setEditingModePresetButton() {
		// The preset button is disabled during editing, so the only exits are tapping a preset or
		// the mode button.
		presetButton.setEnabled(!isInEditingMode);
	}

	private void setEditingModeOnOffPartView() {
		rgbLightViewBuilderhelper.setEditingModeOnOffPartView(onOffPartView, isInEditingMode);
	}

	private void setEditingModeSliderAlphaView() {
		rgbLightViewBuilderhelper.setEditingModeSliderAlphaView(sliderAlphaView, isInEditingMode);
	}

	private void setEditingModePercentColorSeekBar() {
		redValueSeekBar.setEnabled(!isInEditingMode);
		greenValueSeekBar.setEnabled(!isInEditingMode);
		blueValueSeekBar.setEnabled(!isInEditingMode);
	}

	private void setEditingModeColorWheelPicker() {
		colorWheelPicker.setEnabled(!isInEditingMode);
	}

	private void setEditingModePresets() {
		for (ColorPresetView colorPresetView : presetList) {
			colorPresetView.setEditingMode(isInEditingMode);
		}
	}

	/**
	 * Outside editing the icon matches the activate methods, for example the slider shows
	 * modecircle. Inside editing it is swapped, so the slider shows modebar and the wheel shows
	 * modecircle.
	 */
	private int getImgRessColorPickerModeButtonWhenPresetRgbMode() {
		int imageRes = R.drawable.b_rgb_modebar;
		switch (currentColorPickerMode) {
			case COLOR_SLIDER_PICKER:
				if (!isInEditingMode) {
					imageRes = R.drawable.b_rgb_modecircle;
				}
				break;
			case COLOR_WHEEL_PICKER:
			default:
				if (isInEditingMode) {
					imageRes = R.drawable.b_rgb_modecircle;
				}
		}
		return imageRes;
	}

	@Override
	public void colorChanged(int color) {
		final int selectedColor = color;
		// Each color change starts its own new thread.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// When the picker reports -1, hue -1 is sent with saturation 0 and 100 as the last
				// value. Any other color goes as the hue with saturation 100 and -1.
				if (selectedColor == -1) {
					CommandRGBLight.setHSVTarget(commandService, BaseIdentifier.parse(dataObject), -1, 0, 100);
				} else {
					CommandRGBLight.setHSVTarget(commandService, BaseIdentifier.parse(dataObject), selectedColor, 100,
							-1);
				}
			}
		});
		thread.start();
	}

	@Override
	public void colorPresetDidChose(int presetNumber) {
		final int preset = presetNumber;
		// In editing mode the preset receives the current red, green and blue percentages, and
		// editing mode then ends. Otherwise the stored preset is played.
		if (isInEditingMode) {
			AsyncThreadHelper.launch(new Runnable() {
				@Override
				public void run() {
					// The seek bar percentages are read when the runnable runs, not when the
					// preset was tapped.
					CommandRGBLight.setPreset(commandService, BaseIdentifier.parse(dataObject), preset, redValueSeekBar
							.getPercentageInt(), greenValueSeekBar.getPercentageInt(), blueValueSeekBar.getPercentageInt());
				}
			});
			changePresetRgbMode();
		} else {
			AsyncThreadHelper.launch(new Runnable() {
				@Override
				public void run() {
					CommandRGBLight.playPreset(commandService, BaseIdentifier.parse(dataObject), preset);
				}
			});
		}
	}

	@Override
	public void percentHasChanged(PercentColorSeekBar percentColorSeekBar, final int percentage) {
		// The three checks are independent. Each bar sends only its own channel and -1 for the
		// others, so green at 40 sends -1, 40, -1.
		if (percentColorSeekBar.equals(redValueSeekBar)) {
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					CommandRGBLight.setRGBTarget(commandService, BaseIdentifier.parse(dataObject), percentage, -1, -1);
				}
			});
			thread.start();
		}
		if (percentColorSeekBar.equals(greenValueSeekBar)) {
			Thread thread = new Thread(new Runnable() {

				@Override
				public void run() {
					CommandRGBLight.setRGBTarget(commandService, BaseIdentifier.parse(dataObject), -1, percentage, -1);
				}
			});
			thread.start();
		}
		if (percentColorSeekBar.equals(blueValueSeekBar)) {
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					CommandRGBLight.setRGBTarget(commandService, BaseIdentifier.parse(dataObject), -1, -1, percentage);
				}
			});
			thread.start();
		}
	}

	protected View prepareTimerPart(View parentView) {
		View view = null;
		// The timer part is built only when the TIMER_ACTIVATION metadata maps to a value that is
		// neither null nor DISABLED. Otherwise the method returns null and the timer fields stay
		// null.
		TimerActivationEnum timeractivation=TimerActivationEnum.getByName(dataObject.metadata.get(MetadataEnum.TIMER_ACTIVATION.id));
		if(timeractivation!=TimerActivationEnum.DISABLED&& timeractivation!=null) {
			// The device metadata is refreshed from the items service copy before the label and
			// duration are read from it.
			dataObject.metadata.putAll(((Device) itemsService.getDataObjectById(dataObject.id)).metadata);
			ViewStub stub = (ViewStub) parentView.findViewById(R.id.timer_part);
			stub.setLayoutResource(R.layout.tablet_devices_viewmodel_impl_light_2buttonscommand_image);
			view = stub.inflate();

			GreyedImageButton startButton = (GreyedImageButton) view.findViewById(R.id.button_1);
			GreyedImageButton setTimerButton = (GreyedImageButton) view.findViewById(R.id.button_2);
			TextView customLaunchLabel = (TextView) view.findViewById(R.id.text_1);
			timerStatus = (ImageView) view.findViewById(R.id.status_image);


			String label = LocalizationUtils.getTimerCommandLabel(resources, dataObject.metadata);
			customLaunchLabel.setText(label);
			startButton.setImageDrawable(resources.getDrawable(R.drawable.timer_start_style));
			setTimerButton.setImageDrawable(resources.getDrawable(R.drawable.set_timer_style));
			// Starting the timer needs only the command right. Setting it also needs device
			// configuration to be allowed.
			startButton.setEnabled(RightsUtils.hasCommandRight(dataObject));
			setTimerButton.setEnabled(settingsService.isDeviceConfigAllowed() && RightsUtils.hasCommandRight(dataObject));

			timePickerDialog = new TimePickerDialog(context);
			// The dialog opens on the stored TIMER_DURATION value, and the status handler updates
			// it when metadata changes.
			timePickerDialog.setInitialValue(dataObject.metadata.get(MetadataEnum.TIMER_DURATION.id));
			setTimerButton.setOnClickListener(new DisplayPopoverOnClickListener(timePickerDialog, new Runnable() {

				@Override
				public void run() {
					AsyncThreadHelper.launch(new Runnable() {
						@Override
						public void run() {
							// On confirmation, the dialog's current string value is sent as the
							// timer duration in TimerON mode.
							CommandBinaryLight.configureTimer(commandService, BaseIdentifier.parse(dataObject), timePickerDialog.getStringValue(), TimerMode.TimerON);
						}
					});
				}
			}, true));

			startButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {

				@Override
				public void run() {
					// The start button only activates the timer; the duration is configured
					// separately through the set-timer button.
					CommandBinaryLight.activateTimer(commandService, BaseIdentifier.parse(dataObject));

				}
			}));
		}

		return view;
	}

}
