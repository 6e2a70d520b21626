/*
 * Builds the list-cell and detail views for an RGB light and turns user gestures into light
 * commands. The cell's expandable part holds an on/off button. The detail part holds a level
 * slider, a hue wheel, three RGB percentage sliders, six color presets and an optional timer
 * section. A status handler bound at the end of the detail setup pushes incoming RGB status back
 * into those widgets. Two pieces of shared state drive the click listeners: the picker mode (wheel
 * or sliders) and the preset editing mode, in which a preset tap saves the current slider values
 * instead of playing the preset.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.lights;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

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
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.lights.RGBLightViewBuilderhelper.RGBMode;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.SliderCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.LightButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIDisplayActionSheetButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.ResourceHelper;
import com.welvera.android.domovea.tablet.ui.common.support.view.GreyedImageButton;
import com.welvera.android.domovea.tablet.ui.common.support.view.colorPicker.ColorPresetView;
import com.welvera.android.domovea.tablet.ui.common.support.view.colorPicker.ColorWheelPicker;
import com.welvera.android.domovea.tablet.ui.common.support.view.colorPicker.PercentColorSeekBar;
import com.welvera.android.domovea.tablet.ui.common.support.view.ventilation.TimePickerDialog;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.DeviceViewBuilder;
import com.welvera.android.domovea.tablet.utils.async.AsyncThreadHelper;
import com.welvera.open.client.enumerations.TimerMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as listener on the three seek bars, the hue wheel and each preset view, so the
 * callbacks below receive every color gesture from the detail view.
 */
public class RGBViewBuilder extends DeviceViewBuilder implements
PercentColorSeekBar.PercentColorSeekBarListener, ColorWheelPicker.OnColorChangedListener, ColorPresetView.ColorPresetViewListener
{
	//Expandable Part
	private View onOnffPartView;
	//DetailPart
	private ImageView timerStatus;
	private ColorWheelPicker colorWheelPicker;
	/**
	 * Container of the three RGB seek bars; it is shown instead of the wheel only while the slider
	 * mode is active.
	 */
	private View colorSliderPickerView;
	private PercentColorSeekBar redValueSeekBar;
	private PercentColorSeekBar greenValueSeekBar;
	private PercentColorSeekBar blueValueSeekBar;
	private GreyedImageButton presetButton;
	private GreyedImageButton colorPickerModeButton;
	/**
	 * Level slider view, kept so editing mode can be applied to it through the helper.
	 */
	private View sliderAlphaView;
	//Data
	private boolean isInEditingMode = false;
	/**
	 * Filled with six views by prepareColorPresets; it stays null until the detail part is
	 * prepared, so rgbModePreset must not run before that.
	 */
	private List<ColorPresetView> presetList;
	/**
	 * The detail view starts in wheel mode; rgbChangeMode applies this value once the widgets
	 * exist.
	 */
	private RGBMode currentColorPickerMode = RGBMode.COLOR_WHEEL_PICKER;
	/**
	 * Shared helper built from the inherited services; on/off, state, preset colors and
	 * editing-mode styling are delegated to it.
	 */
	private final RGBLightViewBuilderhelper rgbLightViewBuilderhelper;
	/**
	 * Time picker of the timer section; stays null when the timer is disabled, which is why the
	 * status handler checks it.
	 */
	private TimePickerDialog innerView;

	public RGBViewBuilder(final Device dataObject, final ViewBuilderArgs args)
	{
		super(dataObject, args);
		// initialize common helper object
		this.rgbLightViewBuilderhelper = new RGBLightViewBuilderhelper(dataObject,commandService,statusService,statusListener,imageWorker,resources,resourceService);
	}

	@Override
	protected boolean hasExpandablePart()
	{
		return true;
	}

	/**
	 * Follows the view recycling pattern: a ViewStub means a fresh cell, which is inflated and
	 * given a holder in its tag; any other view is a recycled cell whose holder is read back from
	 * the tag.
	 */
	@Override
	protected View prepareExpandablePartForCellView(View reusableView)
	{
		ExpandablePartViewHolder viewHolder;
		if (reusableView instanceof ViewStub)
		{
			((ViewStub)reusableView).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_rgblight_expandablepart_viewmodel);
			reusableView = ((ViewStub)reusableView).inflate();
			viewHolder = new ExpandablePartViewHolder();
			//on off button part
			viewHolder.onOffPart = ButtonCommandViewBuilder.inflate((ViewStub) reusableView.findViewById(R.id.on_off_part), 2);
			reusableView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ExpandablePartViewHolder) reusableView.getTag();
		}
		// on off button part
		onOnffPartView = rgbLightViewBuilderhelper.prepareOnOffPart(viewHolder.onOffPart);
		return reusableView;
	}
	
	@Override
	public int getViewModelType()
	{
		return DataObjectViewBuilderTypeEnum.RGB_LIGHT_DEVICE_VIEWMODEL_TYPE;
	}

	@Override
	protected View prepareDetailPartForDetailView(LayoutInflater inflater,ViewStub parentview)
	{
		//Preparation
		parentview.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_rgblight_detailpart_viewmodel);
		View partView = parentview.inflate();
		// Merges the item service's current metadata into this device before any widget is built,
		// so the timer activation and duration read below are up to date.
		dataObject.metadata.putAll(((Device)itemsService.getDataObjectById(dataObject.id)).metadata);

		//Set functionnal elements
		prepareSlidePart(partView);
		prepareColorPickerModePart(partView);		
		prepareColorSliderPickerMode(partView);
		prepareCommandSwitchMode(partView);
		prepareColorPresets(partView);
		prepareTimerPart(partView);
		// Must run after the preparation calls above, since it touches the wheel, the slider
		// container and the mode button they assign.
		rgbChangeMode();//force mode update

		//Define status handler
		StatusHandlerPattern<StatusRGBLight,Void,BaseIdentifier> handler = new StatusHandlerPattern<StatusRGBLight,Void,BaseIdentifier>()
		{
			@Override
			protected void handleDefaultStatus(Void holder)
			{
				// With no status available, the wheel is shown unsaturated.
				colorWheelPicker.setSaturationValue(0);
			}

			@Override
			protected void handleHolderRecycling(Void holder){}

			@Override
			protected void handleStatus(Void holder,StatusRGBLight status)
			{
				// Define saturation
				int correctedSaturation = status.saturationValue;
				if (status.hueValue >= 0 && status.saturationValue == 0)
				{
					correctedSaturation = 0;
				}
				// Set wheel angle only when saturated
				if (status.saturationValue > 0)
				{
					colorWheelPicker.setHueAngle(status.hueValue);
				}
				// Reset the wheel when no RGB value is defined
				if (correctedSaturation > 0 && status.hueValue > 0 && !rgbLightViewBuilderhelper.hasRGBValueDefined(status))
				{
					correctedSaturation = 0;
					colorWheelPicker.setHueAngle(0);
				}
				//Define saturation
				colorWheelPicker.setSaturationValue(correctedSaturation);
				//set rgb value representation sliders
				redValueSeekBar.setPercentageInt((status.redValue != null) ? status.redValue : 100);
				greenValueSeekBar.setPercentageInt((status.greenValue != null) ? status.greenValue : 100);
				blueValueSeekBar.setPercentageInt((status.blueValue != null) ? status.blueValue : 100);

				// Set timer status
				if (timerStatus != null)
				{
					// timerStatus is null when the timer section was not built; otherwise the icon
					// is visible only while the timer runs.
					timerStatus.setVisibility((status.timerState == TimerStateEnum.RUNNING) ? View.VISIBLE : View.INVISIBLE);
				}
				// update current presets status
				if (status.metadatasChanged)
				{
					// New metadata is merged into the device first, so the preset colors and the
					// timer duration below are reloaded from current values.
					dataObject.metadata.putAll(status.newMetadata);
					rgbLightViewBuilderhelper.loadColorPresets(presetList, status);
					// Set timer duration
					if (innerView != null)
					{
						innerView.setInitialValue(dataObject.metadata.get(MetadataEnum.TIMER_DURATION.id));
					}
				}
			}
		};
		//bind handler to service
		handler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject));

		return (partView);
	}

	//load color preset
	private void prepareColorPresets(View rgbPart)
	{
		// Presets are numbered 1 to 6, matching the layout ids preset_1 to preset_6.
		presetList = new ArrayList<ColorPresetView>();
		for (int i = 1; i <= 6;i++)
		{
			ColorPresetView presetView = prepareColorPreset(i, rgbPart);
			presetList.add(presetView);
		}
	}

	private ColorPresetView prepareColorPreset(int presetNumber, View rgbPart)
	{
		//Preset view
		int presetViewId = ResourceHelper.getRessourceIdByName("preset_" + presetNumber, rgbPart.getContext());
		ColorPresetView presetView = (ColorPresetView) rgbPart.findViewById(presetViewId); // <--> presetNumber
		presetView.setPresetNumber(presetNumber);
		presetView.setColorPresetListener(this);
		presetView.setColor(rgbLightViewBuilderhelper.getColorPreset(presetNumber));
		// Without command rights the preset stays visible with its color but cannot be tapped.
		if(!RightsUtils.hasCommandRight(dataObject)) presetView.setEnabled(false);
		return presetView;
	}

	@Override
	protected View prepareStatePartForCellView(View statusView)
	{
		return (rgbLightViewBuilderhelper.prepareStatePartForCellView(statusView));
	}

	private void prepareSlidePart(View view)
	{
		View resultView = SliderCommandViewBuilder.inflate((ViewStub) view.findViewById(R.id.slide_part), true);
		SliderCommandViewBuilder slider = new SliderCommandViewBuilder(statusService,statusListener,dataObject);
		slider.setCommand(rgbLightViewBuilderhelper.getSetLevelCommand());
		slider.render(resultView, RightsUtils.hasCommandRight(dataObject),true);
		// Kept for setEditingModeSliderAlphaView, which dims or restores the slider when editing
		// mode toggles.
		sliderAlphaView = resultView;
	}

	private void prepareColorPickerModePart(View view)
	{
		colorWheelPicker = (ColorWheelPicker) view.findViewById(R.id.color_Wheel_part);
		colorWheelPicker.setColorListener(this);
		if(!RightsUtils.hasCommandRight(dataObject)) colorWheelPicker.setEnabled(false);
	}

	private void prepareColorSliderPickerMode(View view)
	{
		//Slider part
		ViewStub colorSliderPickerViewStub = (ViewStub) view.findViewById(R.id.colorSlider_part);
		colorSliderPickerViewStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_rgblight_detailpart_slidercolorpicker_viewmodel);
		colorSliderPickerView = colorSliderPickerViewStub.inflate();
		redValueSeekBar = (PercentColorSeekBar) colorSliderPickerView.findViewById(R.id.red_seekbar);
		redValueSeekBar.setPercentColorSeekBarListener(this);
		greenValueSeekBar = (PercentColorSeekBar) colorSliderPickerView.findViewById(R.id.green_seekbar);
		greenValueSeekBar.setPercentColorSeekBarListener(this);
		blueValueSeekBar = (PercentColorSeekBar) colorSliderPickerView.findViewById(R.id.blue_seekbar);
		blueValueSeekBar.setPercentColorSeekBarListener(this);
		if(!RightsUtils.hasCommandRight(dataObject))
		{
			redValueSeekBar.setEnabled(false);
			greenValueSeekBar.setEnabled(false);
			blueValueSeekBar.setEnabled(false);
		}
	}

	private void prepareCommandSwitchMode(View view)
	{
		this.presetButton = (GreyedImageButton) view.findViewById(R.id.button_addpreset);
		this.presetButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v){rgbModePreset();	}
		});
		// An invisible view still takes layout space but receives no clicks, so the preset button
		// is unusable when presets cannot be changed.
		if(!itemsService.rgbPresetsCanBeChanged()) presetButton.setVisibility(View.INVISIBLE);
		if(!RightsUtils.hasCommandRight(dataObject)) presetButton.setEnabled(false);

		this.colorPickerModeButton = (GreyedImageButton) view.findViewById(R.id.button_pickermode);
		this.colorPickerModeButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// In editing mode: leave preset mode
				if (isInEditingMode)
				{
					rgbModePreset();
				}
				else
				{
					// Flips between the two picker modes; any other value falls back to the wheel
					// in rgbChangeMode.
					currentColorPickerMode = (currentColorPickerMode == RGBMode.COLOR_WHEEL_PICKER) ? RGBMode.COLOR_SLIDER_PICKER : RGBMode.COLOR_WHEEL_PICKER;
					rgbChangeMode();
				}
			}
		});
		if(!RightsUtils.hasCommandRight(dataObject)) colorPickerModeButton.setEnabled(false);
	}

	/**
	 * The mode button shows the mode it would switch to: the circle icon while sliders are shown,
	 * the bar icon while the wheel is shown.
	 */
	private void rgbChangeMode()
	{
		// Update view state
		switch (currentColorPickerMode)
		{
		case COLOR_SLIDER_PICKER:
			colorWheelPicker.setVisibility(View.GONE);
			colorWheelPicker.clearAnimation();
			colorSliderPickerView.clearAnimation();
			colorSliderPickerView.setVisibility(View.VISIBLE);
			colorPickerModeButton.setImageResource(R.drawable.b_rgb_modecircle);
			break;
		case COLOR_WHEEL_PICKER:
		default:
			colorWheelPicker.setVisibility(View.VISIBLE);
			colorSliderPickerView.setVisibility(View.GONE);
			colorSliderPickerView.clearAnimation();
			colorWheelPicker.clearAnimation();
			colorPickerModeButton.setImageResource(R.drawable.b_rgb_modebar);
			break;
		}
	}

	/**
	 * Toggles preset editing mode and disables only the picker that is currently visible; the
	 * hidden one keeps its state. The mode cannot change while editing, since the mode button then
	 * exits editing, so the same picker is re-enabled on exit.
	 */
	private void rgbModePreset()
	{
		// switch editing mode
		isInEditingMode = !isInEditingMode;
		// Set view components in a disable state
		for (ColorPresetView view : presetList)
		{
			view.setEditingMode(isInEditingMode);
		}
		if (RGBMode.COLOR_WHEEL_PICKER.equals(currentColorPickerMode))
		{
			colorWheelPicker.setEnabled(!isInEditingMode);
		}
		else
		{
			redValueSeekBar.setEnabled(!isInEditingMode);
			blueValueSeekBar.setEnabled(!isInEditingMode);
			greenValueSeekBar.setEnabled(!isInEditingMode);
		}
		this.setEditingModeSliderAlphaView();
		this.setEditingModeOnOffPartView();
		// switch button icons
		presetButton.setEnabled(!isInEditingMode);
		// In editing mode the icons are swapped against rgbChangeMode, so the button shows the
		// current mode instead of the target one, since pressing it now leaves editing rather than
		// switching.
		switch (currentColorPickerMode)
		{
		case COLOR_SLIDER_PICKER:
			if(isInEditingMode) colorPickerModeButton.setImageResource(R.drawable.b_rgb_modebar);
			else colorPickerModeButton.setImageResource(R.drawable.b_rgb_modecircle);
			break;
		case COLOR_WHEEL_PICKER:
		default:
			if(isInEditingMode) colorPickerModeButton.setImageResource(R.drawable.b_rgb_modecircle);
			else colorPickerModeButton.setImageResource(R.drawable.b_rgb_modebar);
			break;
		}
	}

	/**
	 * Finds the moving seek bar by equality and sends only that channel, passing -1 for the other
	 * two. Example: green set to 40 sends (-1, 40, -1).
	 */
	@Override
	public void percentHasChanged(PercentColorSeekBar percentColorSeekBar,final int percentage)
	{
		// Red seek bar
		if (percentColorSeekBar.equals(redValueSeekBar))
		{
			// Each slider change starts its own thread, so the command call never runs on the
			// listener's thread.
			Thread threadSetRGB = new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					CommandRGBLight.setRGBTarget(commandService,BaseIdentifier.parse(dataObject),percentage, -1, -1);
				}
			});
			threadSetRGB.start();
		}
		// Green seek bar
		if (percentColorSeekBar.equals(greenValueSeekBar))
		{
			Thread threadSetRGB = new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					CommandRGBLight.setRGBTarget(commandService,BaseIdentifier.parse(dataObject), -1,percentage, -1);
				}
			});
			threadSetRGB.start();
		}
		// Blue seek bar
		if (percentColorSeekBar.equals(blueValueSeekBar))
		{
			Thread threadSetRGB = new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					CommandRGBLight.setRGBTarget(commandService,BaseIdentifier.parse(dataObject), -1, -1,percentage);
				}
			});
			threadSetRGB.start();
		}
	}

	//COLOR PICKER CALLBACK
	@Override
	public void colorChanged(final int hue)
	{
		// A hue of -1 from the wheel is sent as hue -1, saturation 0 and value 100; any other hue
		// is sent with saturation 100 and value -1.
		Thread threadSetRGB = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				// Unsaturated color
				if(hue == -1)
				{
					CommandRGBLight.setHSVTarget(commandService,BaseIdentifier.parse(dataObject), -1 , 0, 100);
				}
				else
				{	
					CommandRGBLight.setHSVTarget(commandService,BaseIdentifier.parse(dataObject), hue , 100, -1);
				}
			}
		});
		threadSetRGB.start();
	}

	//COLOR PRESET CALLBACK
	@Override
	public void colorPresetDidChose(final int presetNumber)
	{
		//Save preset
		if (isInEditingMode)
		{
			// Saves the preset from the three slider percentages, read when the thread runs; the
			// wheel's hue is not part of the saved preset.
			Thread threadSetPreset = new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					CommandRGBLight.setPreset(commandService,BaseIdentifier.parse(dataObject), presetNumber, redValueSeekBar.getPercentageInt(), greenValueSeekBar.getPercentageInt(), blueValueSeekBar.getPercentageInt());
				}
			});
			threadSetPreset.start();
			// Leaves editing mode right after starting the save, without waiting for the command
			// to finish.
			rgbModePreset();// Exit preset mode
		}
		//Execute preset command 
		else
		{
			// Outside editing mode a tap replays the stored preset on a new thread.
			Thread threadSetPreset = new Thread(new Runnable() { @Override public void run() { CommandRGBLight.playPreset(commandService,BaseIdentifier.parse(dataObject), presetNumber); } });
			threadSetPreset.start();
		}
	}

	private void setEditingModeOnOffPartView()
	{
		rgbLightViewBuilderhelper.setEditingModeOnOffPartView(onOnffPartView,isInEditingMode);
	}

	private void setEditingModeSliderAlphaView()
	{
		rgbLightViewBuilderhelper.setEditingModeSliderAlphaView(sliderAlphaView,isInEditingMode);
	}

	// COMMAND
	protected View prepareTimerPart(View rgbPart)
	{
		// With no activation metadata, an unknown name or DISABLED, no timer section is built, and
		// timerStatus and innerView stay null.
		TimerActivationEnum timeractivation = TimerActivationEnum.getByName(dataObject.metadata.get(MetadataEnum.TIMER_ACTIVATION.id));
		if ((timeractivation == TimerActivationEnum.DISABLED) || timeractivation == null)
		{
			return null;
		}
		
		// The timer stub holds two image buttons: the first starts the timer, the second opens the
		// duration picker.
		View partView = LightButtonCommandViewBuilder.inflate2ButtonsWithImage((ViewStub) rgbPart.findViewById(R.id.timer_part));
		ButtonCommandViewBuilder buttonCommandViewBuilder = new ButtonCommandViewBuilder(resources ,statusService,resourceService,statusListener,dataObject);
		buttonCommandViewBuilder.addCommand(getActivateTimerCommand());
		
		// The picker is kept in a field so the status handler can refresh its initial value when
		// metadata changes.
		innerView = new TimePickerDialog(context);
		innerView.setInitialValue(dataObject.metadata.get(MetadataEnum.TIMER_DURATION.id));
		// Confirming the action sheet sends the picked duration string as a TimerON configuration
		// through AsyncThreadHelper, off the UI thread.
		UIDisplayActionSheetButtonCommandConf setCommandConfiguration = new UIDisplayActionSheetButtonCommandConf(R.drawable.set_timer_style,null,innerView,new Runnable()
		{
			@Override
			public void run()
			{
				AsyncThreadHelper.launch(new Runnable() {
					@Override
					public void run() {CommandBinaryLight.configureTimer(commandService,BaseIdentifier.parse(dataObject),innerView.getStringValue(),TimerMode.TimerON);}	
				});
			}
		});
		buttonCommandViewBuilder.addCommand(setCommandConfiguration);
		buttonCommandViewBuilder.render(partView,RightsUtils.hasCommandRight(dataObject), false);
		
		//Status Image
		timerStatus = (ImageView)partView.findViewById(R.id.status_image);
		// button_2 is the set-timer button added second above.
		GreyedImageButton setTimerButton = (GreyedImageButton) partView.findViewById(R.id.button_2);
		// The set-timer button depends on device configuration rights as well as command rights.
		// It is applied after render so this is the last enabled state set.
		setTimerButton.setEnabled(settingsService.isDeviceConfigAllowed() && RightsUtils.hasCommandRight(dataObject));

		// Always returns null; the detail setup ignores this result and reads the timer widgets
		// through the fields.
		return (null);
	}

	/**
	 * The label is built from the metadata present when the command is created, so it is not
	 * refreshed by later metadata changes.
	 */
	public UIButtonCommandConf getActivateTimerCommand()
	{
		String label = LocalizationUtils.getTimerCommandLabel(resources, dataObject.metadata);
		return new UIClickableButtonCommandConf(R.drawable.timer_start_style,label,new Runnable(){@Override public void run(){CommandBinaryLight.activateTimer(commandService,BaseIdentifier.parse(dataObject));}});
	}

	// Holders
	public static class ExpandablePartViewHolder
	{
		/**
		 * Inflated on-off stub of the expandable part, stored in the cell's tag so recycled cells
		 * reuse it.
		 */
		public View onOffPart;
	}

}
