/*
 * Builds on/off and level controls, colour preset lookups and the cell colour swatch for one RGB
 * light Device. Commands go through CommandRGBLight, with the identifier parsed from the device
 * when each callback runs. Preset colours are stored in metadata as "r;g;b" percentage strings and
 * turned into opaque ARGB ints. The status handler paints the swatch from the light's channel
 * percentages and merges changed metadata into the device, so later getColorPreset(int) calls read
 * the new presets. The edit-mode helpers dim to ALPHA_EDITING and disable the on/off and slider
 * views while editing.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.lights;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.light.CommandRGBLight;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.lights.StatusRGBLight;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.SliderCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.ProgressFromStatus;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UISliderCommand;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UISliderCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.CompatibilityHelper;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.ui.common.support.view.colorPicker.ColorPresetView;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.List;

public class RGBLightViewBuilderhelper {
	/**
	 * The status handler in prepareStatePartForCellView writes into this device's metadata when a
	 * status reports changed metadata.
	 */
	protected final Device dataObject;
	protected final CommandService commandService;
	protected final StatusService statusService;
	protected final StatusSubsetListenerImpl statusListener;
	protected final InAppBitmapWorker imageWorker;
	protected final Resources resources;
	protected final ResourceService resourceService;





	public RGBLightViewBuilderhelper(Device dataObject, CommandService commandService, StatusService statusService, StatusSubsetListenerImpl statusListener,
			InAppBitmapWorker imageWorker, Resources resources, ResourceService resourceService) {
		super();

		this.dataObject = dataObject;
		this.commandService = commandService;
		this.statusService = statusService;
		this.statusListener = statusListener;
		this.imageWorker = imageWorker;
		this.resources = resources;
		this.resourceService = resourceService;

	}

	public UIButtonCommandConf getSwitchOffCommand() {
		return new UIClickableButtonCommandConf(R.drawable.stateindication_b_off, resources.getString(R.string.label_binaryLight_action_turnOff),
				new Runnable() {
					@Override
					public void run() {
						CommandRGBLight.switchOff(commandService, BaseIdentifier.parse(dataObject));
					}
				});
	}

	public UIButtonCommandConf getSwitchOnCommand() {
		return new UIClickableButtonCommandConf(R.drawable.stateindication_b_on, resources.getString(R.string.label_binaryLight_action_turnOn),
				new Runnable() {
					@Override
					public void run() {
						CommandRGBLight.switchOn(commandService, BaseIdentifier.parse(dataObject));
					}
				});
	}

	/**
	 * Fixed less/more images; the slider position is sent as an absolute level, the Runnables send
	 * relative stepDown then stepUp, and the progress comes from the status loadLevel.
	 */
	public UISliderCommandConf getSetLevelCommand() {
		return new UISliderCommandConf<>(R.drawable.buttons_b_less, R.drawable.buttons_b_more, null, new UISliderCommand() {
			@Override
			public void run(int sliderPosition) {
				CommandRGBLight.setLevel(commandService, BaseIdentifier.parse(dataObject), sliderPosition);
			}
		}, new ProgressFromStatus<StatusRGBLight>() {
			@Override
			public Integer getProgressFromStatus(StatusRGBLight status) {
				return status.loadLevel;
			}
		}, new Runnable() {
			@Override
			public void run() {
				CommandRGBLight.stepDown(commandService, BaseIdentifier.parse(dataObject));
			}
		}, new Runnable() {
			@Override
			public void run() {
				CommandRGBLight.stepUp(commandService, BaseIdentifier.parse(dataObject));
			}
		}, statusService, statusListener);
	}

	/**
	 * get the color of a preset define in the device metadata
	 * @param preset : preset's number
	 * @return the preset color as an argb integer
	 */
	public int getColorPreset(int preset){
		// Reads the device's stored metadata, which is kept current by the merge in the status
		// handler; the preset entry must be present, because colorPresetFromString splits it
		// directly.
		int metadaId = getMetadaRgbPresetId(preset);
		return colorPresetFromString(dataObject.metadata.get(metadaId));
	}

	/**
	 * get the color of a preset define in the metadata of the given status
	 * @param preset : preset's number
	 * @return the preset color as an argb integer
	 */
	public int getColorPreset(int preset, StatusRGBLight status){
		int metadaId = getMetadaRgbPresetId(preset);
		// Reads the status's newMetadata instead, so the colours match that status even before
		// they are merged into the device.
		return colorPresetFromString(status.newMetadata.get(metadaId));
	}

	public void loadColorPresets(List<ColorPresetView> presets, StatusRGBLight status){
		// Fills exactly six views: list index i gets preset i + 1, so the list needs at least six
		// entries, matching NUMBER_PRESET.
		for(int i=0; i<6;i++){
			presets.get(i).setColor(getColorPreset(i +1 , status));
		}
	}

	/**
	 * Maps preset numbers 1 to 6 to their metadata ids; any other number falls back to preset 1
	 * instead of failing.
	 */
	private int getMetadaRgbPresetId(int preset){
		int metadaId;
		switch (preset){
		case 1 :
			metadaId = MetadataEnum.RGB_PRESET1.id;
			break;
		case 2 :
			metadaId = MetadataEnum.RGB_PRESET2.id;
			break;
		case 3 :
			metadaId = MetadataEnum.RGB_PRESET3.id;
			break;
		case 4 :
			metadaId = MetadataEnum.RGB_PRESET4.id;
			break;
		case 5 :
			metadaId = MetadataEnum.RGB_PRESET5.id;
			break;
		case 6 :
			metadaId = MetadataEnum.RGB_PRESET6.id;
			break;
		default :
			metadaId = MetadataEnum.RGB_PRESET1.id;
		}
		return metadaId;
	}



	public View prepareStatePartForCellView(View view) {
		StatusPartViewHolder statusPartViewHolder = null;
		if (view instanceof ViewStub) {
			((ViewStub) view).setLayoutResource(R.layout.common_devices_viewmodel_impl_rgblight_statepart);
			view = ((ViewStub) view).inflate();
			statusPartViewHolder = new StatusPartViewHolder();
			statusPartViewHolder.status = view.findViewById(R.id.status);
			statusPartViewHolder.statusText = (TextView) view.findViewById(R.id.status_text);
			view.setTag(statusPartViewHolder);
		} else {
			statusPartViewHolder = (StatusPartViewHolder) view.getTag();
		}

		final StatusPartViewHolder holder1 = statusPartViewHolder;
		StatusHandlerPattern<StatusRGBLight, StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusRGBLight, StatusPartViewHolder, BaseIdentifier>() {
			@Override
			protected void handleHolderRecycling(StatusPartViewHolder holder) {
				holder1.statusText.setVisibility(View.VISIBLE);
			}

			@Override
			protected void handleStatus(StatusPartViewHolder holder, StatusRGBLight status) {
				// mutate() gives this view its own drawable state, so setting the colour does not
				// recolour other views that share the same background resource.
				GradientDrawable d = (GradientDrawable) holder.status.getBackground().mutate();
				if (status.powerState) {
					// Channels are percentages; for example, red 100, green 50, blue 0 becomes
					// rgb(255, 127, 0) through getColorByPercent.
					int color = getColorByPercent(status.redValue, status.greenValue, status.blueValue);
					d.setColor(color);
				} else {
					int color = resources.getColor(R.color.rgbLightOff);
					d.setColor(color);
				}
				// Sets the mutated drawable back as the background, then invalidates so the swatch
				// redraws.
				CompatibilityHelper.setBackground(holder.status, d);
				holder.status.invalidate();

				if (status.loadLevel != null) {
					holder.statusText.setText(UnitUtils.formatUnit(Double.valueOf(status.loadLevel), UnitEnum.PERCENTAGE));
				} else {
					holder.statusText.setText(UnitUtils.formatUnit((Double) null, UnitEnum.PERCENTAGE));
				}

				// Only changed metadata is merged, which keeps getColorPreset(int) in step with
				// the presets the device reports.
				if(status.metadatasChanged){
					dataObject.metadata.putAll(status.newMetadata);
				}
			}

			@Override
			protected void handleDefaultStatus(StatusPartViewHolder holder) {
				// With no status yet, the swatch uses the off colour and the text uses the
				// null-level format.
				int color = resources.getColor(R.color.rgbLightOff);
				((GradientDrawable) holder.status.getBackground().mutate()).setColor(color);
				holder.status.invalidate();
				holder.statusText.setText(UnitUtils.formatUnit((Double) null, UnitEnum.PERCENTAGE));
			}
		};
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.status, statusPartViewHolder);

		return view;
	}

	public enum RGBMode {
		COLOR_WHEEL_PICKER, COLOR_SLIDER_PICKER;
	}

	/**
	 * status is a plain View whose GradientDrawable background serves as the colour swatch.
	 */
	public static class StatusPartViewHolder {
		public View status;
		public TextView statusText;
	}

	private int getColorByPercent(int red, int green, int blue) {

		// Integer division truncates: 50 percent gives 50 * 255 / 100 = 127.
		int redV = (red * 255) / 100;
		int greenV = (green * 255) / 100;
		int blueV = (blue * 255) / 100;
		return Color.rgb(redV, greenV, blueV);
	}

	/**
	 * Alpha values chosen by getAlphaToSwitch: dimmed while editing, opaque otherwise.
	 */
	public final static float ALPHA_EDITING = 0.3f;
	public final static float ALPHA_NO_EDITING = 1f;
	public final static int NUMBER_PRESET = 6;

	// convert a string of pourcent color in a argb integer
	public static Integer colorPresetFromString(String stringColor) {
		Integer colorResumeResult;
		// For example, "100;50;0" gives 255, 127 (from 127.5 truncated) and 0, fully opaque; a
		// string that does not split into exactly three parts gives fully transparent black.
		String[] tabColors = stringColor.split(";");
		if (tabColors.length == 3) {
			int red = (int) (255 * Float.valueOf(tabColors[0]) / 100);
			int green = (int) (255 * Float.valueOf(tabColors[1]) / 100);
			int blue = (int) (255 * Float.valueOf(tabColors[2]) / 100);
			colorResumeResult = Color.argb(255, red, green, blue);
		} else
			colorResumeResult = Color.argb(0, 0, 0, 0);
		return colorResumeResult;
	}

	public  View prepareOnOffPart(View view) {
		// Adds off then on and renders them into the given view, passing whether the user holds
		// the command right on this device.
		ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);

		commandViewBuilder.addCommand(getSwitchOffCommand());
		commandViewBuilder.addCommand(getSwitchOnCommand());

		commandViewBuilder.render(view, RightsUtils.hasCommandRight(dataObject));
		return view;
	}

	public float getAlphaToSwitch(boolean isEditing){
		if(isEditing)
			return ALPHA_EDITING;
		else 
			return	ALPHA_NO_EDITING;
	}

	public void setEditingModeOnOffPartView(View view, boolean isEditingModeOn) {
		// While editing, the part is dimmed and its buttons are disabled; outside editing,
		// enabling also takes the user's command right into account.
		CompatibilityHelper.setAlphaOnView(view, getAlphaToSwitch(isEditingModeOn));
		ButtonCommandViewBuilder.setEnabled(view, !isEditingModeOn,RightsUtils.hasCommandRight(dataObject));
	}

	public void setEditingModeSliderAlphaView(View view, boolean isEditingModeOn) {
		CompatibilityHelper.setAlphaOnView(view, getAlphaToSwitch(isEditingModeOn));
		// Same dim-and-disable rule as the on/off part, applied to the slider view.
		SliderCommandViewBuilder.setEnabled(view, !isEditingModeOn,RightsUtils.hasCommandRight(dataObject));
	}
	
	public boolean hasRGBValueDefined(StatusRGBLight status){
		// True when any channel is above zero, so a light with all three channels at 0 counts as
		// having no colour defined.
		return (status.redValue>0 	|| status.greenValue >0 || status.blueValue>0);
	}
}
