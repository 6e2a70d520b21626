/*
 * Builds the tablet views for a weather station, in three parts: a compact cell state part, a
 * detail state part with frost and wind alerts, and a detail part showing temperature, rain, wind
 * speed and luminosity. Each part binds its own StatusHandlerPattern to the device's
 * StatusWeatherStation. The handler fills the views from a status, or clears them when there is
 * none. The temperature and speed units are read once from device metadata in the constructor.
 * currentMeasureType is state shared by several methods. handleMeasure sets it, and measure button
 * clicks change it. getMeasureType reads it, and through that the button image, the measure chart
 * and the settings view all depend on it.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.sensor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusWeatherStation;
import com.welvera.android.domovea.tablet.services.status.sensor.WeatherStationStateEnum;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.SensorHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.view.GreyedImageButton;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.sensor.abstr.SensorViewBuilder;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

/****
 * Manage Icône weather
 *
 */
public class WeatherStationViewBuilder extends SensorViewBuilder {
	/**
	 * Both units come from the device metadata and stay fixed for the life of the builder. Every
	 * temperature and wind value is formatted with them.
	 */
	private final UnitEnum speedUnit;
	private final UnitEnum temperatureUnit;
	/**
	 * Stays null until prepareDetailPartForDetailView calls handleMeasure for a type the device
	 * has history for. Any reader must run after that point.
	 */
	private MeasureHistoryType currentMeasureType;

	public WeatherStationViewBuilder(Device dataObject, ViewBuilderArgs args) {
		super(dataObject, args);
		
		// The lookup key is the metadata value stored under the SPEED_UNIT id. The next line does
		// the same with TEMPERATURE_UNIT.
		speedUnit=UnitEnum.getByKey(dataObject.metadata.get(MetadataEnum.SPEED_UNIT.id));
		temperatureUnit = UnitEnum.getByKey(dataObject.metadata.get(MetadataEnum.TEMPERATURE_UNIT.id));
	}
	
	@Override
	protected MeasureHistoryType getMeasureType() {
		return currentMeasureType;
	}
	
	@Override
	protected int getMeasureButtonImageResId() {
		int imageResId;
		// currentMeasureType must be set before this runs, because a switch on a null enum throws
		// NullPointerException.
		switch(getMeasureType()){
			case HUMIDITY:
				imageResId = R.drawable.b_humidity;
				break;
			case WIND_SPEED:
				imageResId = R.drawable.b_anemometer;
				break;
			case TEMPERATURE:
				imageResId = R.drawable.b_thermometer;
				break;
			case LUMINOSITY:
				imageResId = R.drawable.b_luminositysensor;
				break;
			// Any other measure type gets -1, meaning no button drawable.
			default:
				imageResId = -1;
				break;
		}
		return imageResId;
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.WEATHERSTATION_VIEWMODEL_TYPE;
	}

	@Override
	protected boolean hasDetailPart() {
		return true;
	}
	
	/**** Configure the theme of Part's State's View for the ListView
	 * @param view
	 * @return
	 */
	@Override
	protected View prepareStatePartForCellView(View view) {
		// view is either a ViewStub on first use or a view inflated earlier that carries its
		// holder in its tag.
		StatusPartViewHolder statusPartViewHolder;
		/**** if cellView is stub (view not created) ****/
		if (view instanceof ViewStub){
			//Which layout is associates with the stub
			((ViewStub)view).setLayoutResource(R.layout.tablet_devices_viewmodel_impl_weatherstation_statepart_viewmodel);
			//Layout are instantiate and affected to the view
			view=((ViewStub)view).inflate();
			statusPartViewHolder=new StatusPartViewHolder();
			//get view's id to put in en TextView's variable "temperatureStatusText"
            statusPartViewHolder.temperatureStatusText=(TextView) view.findViewById(R.id.status_text);
			//Weather icon view
            statusPartViewHolder.weatherStatus=(ImageView) view.findViewById(R.id.status);
			
            // Storing the holder in the tag lets a reused cell take the else branch and skip the
            // findViewById lookups.
            view.setTag(statusPartViewHolder);
		}
		/**** else (view have been created) ****/
		else{
			statusPartViewHolder=(StatusPartViewHolder) view.getTag();
		}
		// This final copy lets the anonymous handler reach the weather icon, since
		// statusPartViewHolder is assigned in two branches and cannot be captured.
		final StatusPartViewHolder viewHolder=statusPartViewHolder;
		StatusHandlerPattern<StatusWeatherStation, StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusWeatherStation, StatusPartViewHolder, BaseIdentifier>() {
			@Override
			protected void handleStatus(StatusPartViewHolder holder, StatusWeatherStation status) {
                //Temperature measure
				holder.temperatureStatusText.setText(UnitUtils.formatUnit(status.temperature==null ? null :new Float(status.temperature.doubleValue()), temperatureUnit));
				//Ask status weather
                if (status.weatherStationState!=WeatherStationStateEnum.NONE && status.weatherStationState.imageResourceId!=null){
					//displaying the Imageview
                	viewHolder.weatherStatus.setVisibility(View.VISIBLE);
                	//Loading of Weather icon given in the status
                	smoothLoadImage(imageWorker, status.weatherStationState.imageResourceId, viewHolder.weatherStatus);
                }
                //If not, Hide the View
                else{
                	// The icon is hidden when the state is NONE or has no image resource, so no
                	// stale icon stays visible.
                	viewHolder.weatherStatus.setVisibility(View.GONE);
                }
			}
			
			@Override
			protected void handleDefaultStatus(StatusPartViewHolder holder) {
				// With no status, the temperature text shows a formatted null and the weather icon
				// is removed from the layout.
				holder.temperatureStatusText.setText(UnitUtils.formatUnit((Float)null, temperatureUnit));
				viewHolder.weatherStatus.setVisibility(View.GONE);
			}
			@Override
			protected void handleHolderRecycling(StatusPartViewHolder viewHolder) {
				
			}

		};
		// The handler is bound to this device through BaseIdentifier.parse(dataObject), with the
		// weather icon view and the holder it updates.
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.weatherStatus, statusPartViewHolder);
		return view;
	}
	
	/**
	 * Shows the measure button for a type only when the device has history for it. The first type
	 * found that way becomes currentMeasureType. A click makes its type current and opens the
	 * pager_detail_view_2 page.
	 */
	private void handleMeasure(final MeasureHistoryType measureHistoryType, GreyedImageButton commandButton){
		/* I have a measure so I show the measureButton */ 
		if(dataObject.hasMeasureHistory(measureHistoryType)){
			// Only the first type with history sets the initial value. Example: with no
			// temperature history but with wind and luminosity history, the calls at 364 to 366
			// leave WIND_SPEED as the current type.
			if (currentMeasureType==null){
				currentMeasureType=measureHistoryType;
			}
			commandButton.setVisibility(View.VISIBLE);
			commandButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The type is set before showPage, so anything that reads getMeasureType
					// afterwards sees the clicked type.
					currentMeasureType=measureHistoryType;
					showPage(R.id.pager_detail_view_2);
				}
			});
			
		}
		/* I don't have measure so I hide the measureButton */ 
		else{
			commandButton.setVisibility(View.GONE);
			// This clears any listener set on the button, so a hidden button has no click handler.
			commandButton.setOnClickListener(null);
		}
	}

	@Override
	protected View prepareCommandAndStatePartForDetailView(
			ViewStub viewStub) {
			// Unlike the cell state part, the detail state part always starts from a stub and
			// makes a new holder each time.
			viewStub.setLayoutResource(R.layout.tablet_devices_viewmodel_impl_weatherstation_statepart_detail_viewmodel);
			View view = viewStub.inflate();
			StatusPartViewHolder statusPartViewHolder=new StatusPartViewHolder();
			statusPartViewHolder.weatherStatus=(ImageView)view.findViewById(R.id.status);
			statusPartViewHolder.temperatureStatusText=(TextView)view.findViewById(R.id.status_text);
			// The frost and wind views are looked up as well, so the alert block inside
			// handleStatus can run. That block runs only when both are present.
			statusPartViewHolder.frostImageView=(ImageView)view.findViewById(R.id.status_frost);
			statusPartViewHolder.windImageView=(ImageView)view.findViewById(R.id.status_wind);
			
			StatusHandlerPattern<StatusWeatherStation, StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusWeatherStation, StatusPartViewHolder, BaseIdentifier>() {
				@Override
				protected void handleStatus(StatusPartViewHolder holder, StatusWeatherStation status) {
					holder.temperatureStatusText.setText(UnitUtils.formatUnit(status.temperature==null ? null :new Float(status.temperature.doubleValue()), temperatureUnit));
					if (status.weatherStationState!=WeatherStationStateEnum.NONE && status.weatherStationState.imageResourceId!=null){
						holder.weatherStatus.setVisibility(View.VISIBLE);
						smoothLoadImage(imageWorker, status.weatherStationState.imageResourceId, holder.weatherStatus);
					}
					else{
						holder.weatherStatus.setVisibility(View.GONE);
					}
					/* Warning */
					if (holder.frostImageView!=null && holder.windImageView!=null){
						// For each alarm, the alert view is shown and alpha_anim is loaded and
						// started on every status update. Without the alarm, the animation is
						// cleared before the view is hidden.
						if(status.isFrostAlarm){
							holder.frostImageView.setVisibility(View.VISIBLE);
							Animation anim = AnimationUtils.loadAnimation(holder.frostImageView.getContext(), R.anim.alpha_anim);
							holder.frostImageView.startAnimation(anim);
						}else {
							holder.frostImageView.clearAnimation();
							holder.frostImageView.setVisibility(View.GONE);
						}
						if(status.isWindAlarm){
							holder.windImageView.setVisibility(View.VISIBLE);
							Animation anim = AnimationUtils.loadAnimation(holder.windImageView.getContext(), R.anim.alpha_anim);
							holder.windImageView.startAnimation(anim);
						}else {
							holder.windImageView.clearAnimation();
							holder.windImageView.setVisibility(View.GONE);
						}
					}
				}

				@Override
				protected void handleDefaultStatus(StatusPartViewHolder holder) {
					// The default status hides the weather icon and formats a null temperature,
					// but leaves the frost and wind alert views as they were.
					holder.weatherStatus.setVisibility(View.GONE);
					holder.temperatureStatusText.setText(UnitUtils.formatUnit((Float)null, temperatureUnit));
				}
				@Override
				protected void handleHolderRecycling(StatusPartViewHolder viewHolder) {
					
				}

			};
			// This uses the same identifier and arguments as the cell state part binding.
			statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.weatherStatus, statusPartViewHolder);
            return view;
	}

	@Override
	protected View prepareDetailPartForDetailView(LayoutInflater inflater,
			ViewStub viewStub) {
		// This part uses views captured as finals instead of a holder, so its handler ignores the
		// holder argument.
		viewStub.setLayoutResource(R.layout.tablet_devices_viewmodel_impl_weatherstation_detailpart_viewmodel);
		View view = viewStub.inflate();
		final ImageView temperatureIcon = (ImageView) view.findViewById(R.id.temperature_ico);
		final TextView temperatureText = (TextView) view.findViewById(R.id.temperature_status_text);
		final ImageView rainImageView = (ImageView) view.findViewById(R.id.rain_status);
		final TextView rainText = (TextView) view.findViewById(R.id.rain_status_text);
		final ImageView windImageView = (ImageView) view.findViewById(R.id.wind_ico);
		final TextView windText = (TextView) view.findViewById(R.id.wind_status_text);
		final ImageView luxImageView = (ImageView) view.findViewById(R.id.luminosity_ico);
		final TextView luxTextView = (TextView) view.findViewById(R.id.lux_status_text);
		
		StatusHandlerPattern<StatusWeatherStation, StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusWeatherStation, StatusPartViewHolder, BaseIdentifier>() {
			@Override
			protected void handleStatus(StatusPartViewHolder holder, StatusWeatherStation status) {
				temperatureText.setText(UnitUtils.formatUnit(status.temperature==null ? null : new Float(status.temperature.doubleValue()), temperatureUnit));
				// The icon is chosen by SensorHelper from the raw temperature and the device's
				// temperature unit.
				temperatureIcon.setImageResource(SensorHelper.imageTemperature(status.temperature, temperatureUnit, false));
				windText.setText(UnitUtils.formatUnit(status.speed==null ?null : new Float(status.speed.doubleValue()), speedUnit));
				windImageView.setImageResource(SensorHelper.imageWindSpeed(status.speed, speedUnit, false));
                // A null luminosityThreshold falls back to the default luminosity image.
                if (status.luminosityThreshold!=null){
					Integer lightImageId = SensorHelper.luminosityImageId(status.luminosityThreshold);
					smoothLoadImage(imageWorker, lightImageId, luxImageView);
				}else{
					smoothLoadImage(imageWorker, SensorHelper.defaultLuminosityImageID(), luxImageView);
				}
                // The luminosity value goes to formatUnit without conversion, always in LUX.
                luxTextView.setText(UnitUtils.formatUnit(status.luminosity, UnitEnum.LUX));
                // The rain image and text are both chosen from isRaining. The text id is a string
                // resource that setText(int) looks up.
                final Integer rainingImageId=SensorHelper.imageRainState(status.isRaining,false);
                final Integer rainingTextId=SensorHelper.textIdRainState(status.isRaining);
                smoothLoadImage(imageWorker, rainingImageId, rainImageView);
                rainText.setText(rainingTextId.intValue());
			}

			@Override
			protected void handleDefaultStatus(StatusPartViewHolder holder) {
				temperatureText.setText(UnitUtils.formatUnit((Float)null, temperatureUnit));
				temperatureIcon.setImageResource(SensorHelper.defaultTemperatureImageID(false));
				windText.setText(UnitUtils.formatUnit((Float)null, speedUnit));
				windImageView.setImageResource(SensorHelper.defaultWindImageID(false));
				smoothLoadImage(imageWorker, SensorHelper.defaultLuminosityImageID(), luxImageView);
                // The default status formats NaN for lux, whereas the temperature and wind texts
                // format a null Float.
                luxTextView.setText(UnitUtils.formatUnit(Double.valueOf(Double.NaN), UnitEnum.LUX));
                final Integer rainingImageId=SensorHelper.defaultRainStateImageID(false);
                // The default rain text is the no_raining_key string.
                final Integer rainingTextId= R.string.no_raining_key;
                smoothLoadImage(imageWorker, rainingImageId, rainImageView);
                rainText.setText(rainingTextId.intValue());
			}
			@Override
			protected void handleHolderRecycling(StatusPartViewHolder viewHolder) {
				
			}

		};

		// Unlike the two state parts, this binding passes no view or holder, because the handler
		// writes only to the captured views.
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject));

		GreyedImageButton temperatureMeasureCommandButton = (GreyedImageButton) view.findViewById(R.id.measure_button_temp);
		GreyedImageButton windspeedMeasureCommandButton = (GreyedImageButton) view.findViewById(R.id.measure_button_wind);
		GreyedImageButton luminosityMeasureCommandButton = (GreyedImageButton) view.findViewById(R.id.measure_button_lux);
		
		// The call order sets priority for the initial measure type: temperature first, then wind
		// speed, then luminosity.
		handleMeasure(MeasureHistoryType.TEMPERATURE, temperatureMeasureCommandButton);
		handleMeasure(MeasureHistoryType.WIND_SPEED, windspeedMeasureCommandButton);
		handleMeasure(MeasureHistoryType.LUMINOSITY, luminosityMeasureCommandButton);
		
		return view;
	}
	
	@Override
	protected boolean hasSpecificDetailPart() {
		return true;
	}
	@Override
	protected void refreshMeasureView()
	{
		/* Load measure Button background image */
		if(measureView!=null)
		{
			// The button image and the chart both use getMeasureType, so they follow whichever
			// type was set last.
			measureButton.setImageResource(getMeasureButtonImageResId());
			measureView.setDataEngine(getDataEngine());
			// The chart is set up for the current measure type and then refreshed.
			measureView.initChartInfos(dataObject, getMeasureType(), asyncTaskCleaner, serverTimeService);
			measureView.refresh();
		}
	}
	/**** During detail information launch (appearance)
	 * ****/
	@Override
	protected void timeMeasureUpdaterDidLaunch() {
		// When the detail measure updater starts, the measure view is refreshed so it reflects the
		// current type.
		refreshMeasureView();
	}

	@Override
	protected void refreshSettingsView() {
		if(settingsView!=null){
			// The settings view gets the same current measure type as the chart.
			settingsView.setModel(dataObject, getMeasureType(), asyncTaskCleaner, itemsService);
			settingsView.refresh();
		}
	}
	
	/**
	 * frostImageView and windImageView are filled only by the detail state part. In the cell
	 * version they stay null.
	 */
	public static class StatusPartViewHolder{
		public ImageView weatherStatus;
		public TextView temperatureStatusText;
		public ImageView frostImageView;
		public ImageView windImageView;
	}
}
