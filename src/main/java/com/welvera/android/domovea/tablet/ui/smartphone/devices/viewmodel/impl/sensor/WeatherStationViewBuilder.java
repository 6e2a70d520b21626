/*
 * Builds the smartphone list cell and detail screen for a weather station device. The constructor
 * resolves the speed and temperature units from the device metadata once, and every status handler
 * formats its values with them. The state part (status icon plus temperature text) is shared by
 * the main cell and the detail cell part; the detail form hides the temperature. The detail part
 * inflates a layout holding a wind/frost alarm section and the sensor readings (temperature, wind,
 * luminosity, rain). Each section gets its own StatusHandlerPattern, bound to the status service
 * and listener with the identifier parsed from dataObject. Each handler fills its views in
 * handleStatus and resets them in handleDefaultStatus.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor;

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
import com.welvera.android.domovea.tablet.services.status.sensor.StatusWeatherStation;
import com.welvera.android.domovea.tablet.services.status.sensor.WeatherStationStateEnum;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.SensorHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.shutter.WeatherComfortViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.DeviceViewBuilder;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class WeatherStationViewBuilder extends DeviceViewBuilder {

    /**
     * Stored as the tag of the inflated state part, so a later call on the already inflated view
     * reuses the views without calling findViewById again.
     */
    public static class StatusPartViewHolder {
        public ImageView status;
        public TextView statusTextTemperature;
    }

    /**
     * Final and read only in the constructor, so a change of the device's unit metadata after
     * construction does not reach the formatted values.
     */
    private final UnitEnum speedUnit, temperatureUnit;

    public WeatherStationViewBuilder(
            final Device deviceArg, final ViewBuilderArgs args) {
        super(deviceArg, args);

        // Speed and temperature use separate metadata keys, so the two units are resolved
        // independently.
        this.speedUnit = UnitEnum.getByKey(deviceArg.metadata.get(MetadataEnum.SPEED_UNIT.id));
        this.temperatureUnit = UnitEnum.getByKey(deviceArg.metadata.get(MetadataEnum.TEMPERATURE_UNIT.id));
    }

    @Override
    public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.WEATHERSTATION_VIEWMODEL_TYPE;
    }

    /**
     * Common method used to prepare the weather state part, either in the
     * main cell view or in the detail view. The flag allows to hide subparts
     * depending on what is displayed.
     */
    private View prepareWeatherStatePart(View statePartView, boolean isDetail) {
        StatusPartViewHolder holder;
        // A ViewStub means this part has not been inflated yet: inflate it, look up its views and
        // store the holder as the tag. Otherwise the view was inflated by an earlier call, and the
        // cast relies on the tag that call set.
        if (statePartView instanceof ViewStub) {
            ViewStub stub = (ViewStub) statePartView;

            stub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_weatherstation_statepart);
            // The stub is replaced by the inflated view and cannot be inflated again, so the
            // returned view is used from here on and is what the method returns.
            statePartView = stub.inflate();

            holder = new StatusPartViewHolder();
            holder.status = (ImageView) statePartView.findViewById(R.id.status);
            holder.statusTextTemperature = (TextView) statePartView.findViewById(R.id.status_text_temperature);

            statePartView.setTag(holder);
        } else {
            holder = (StatusPartViewHolder) statePartView.getTag();
        }

        // Hide the temperature for the detail part
        holder.statusTextTemperature.setVisibility(isDetail ? View.GONE : View.VISIBLE);

        // State handling
        final StatusPartViewHolder stateHolder = holder;
        // The anonymous handler captures stateHolder and the builder's temperatureUnit, so status
        // updates write only to this state part's views.
        StatusHandlerPattern<StatusWeatherStation, StatusPartViewHolder, BaseIdentifier> statusWorker = new StatusHandlerPattern<StatusWeatherStation, StatusPartViewHolder, BaseIdentifier>() {

            @Override
            protected void handleHolderRecycling(StatusPartViewHolder holder) {
            }

            @Override
            protected void handleStatus(StatusPartViewHolder holder, StatusWeatherStation status) {
                // The icon is shown only when the state is not NONE and has an image resource;
                // NONE or a null imageResourceId sets the icon to GONE.
                if (status.weatherStationState != WeatherStationStateEnum.NONE && status.weatherStationState.imageResourceId != null) {
                    stateHolder.status.setVisibility(View.VISIBLE);
                    smoothLoadImage(imageWorker, status.weatherStationState.imageResourceId, stateHolder.status);
                } else {
                    stateHolder.status.setVisibility(View.GONE);
                }
                // The temperature is converted to a Float through doubleValue. A null temperature
                // passes null to formatUnit, the same value the default branch formats.
                stateHolder.statusTextTemperature.setText(UnitUtils.formatUnit(status.temperature != null ? new Float(status.temperature.doubleValue()) : null, temperatureUnit));
            }

            @Override
            protected void handleDefaultStatus(
                    StatusPartViewHolder holder) {
                stateHolder.status.setVisibility(View.GONE);
                stateHolder.statusTextTemperature.setText(UnitUtils.formatUnit((Float) null, temperatureUnit));
            }

        };
        // The identifier parsed from dataObject selects which device's status reaches handleStatus
        // or handleDefaultStatus.
        statusWorker.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), holder.status, holder);

        return statePartView;
    }

    /**
     * The weather station displays the state part differently in the main cell
     * view and the detail view. Note that the expand is forbidden and we
     * therefore shouldn't expect to receive some expandablePartView.
     */
    @Override
    protected View prepareStatePartForCellView(View statePartView) {
        // The false flag keeps the temperature text visible in the main cell.
        return prepareWeatherStatePart(statePartView, false);
    }

    @Override
    protected boolean hasExpandablePart() {
        // Returning false turns off the expandable part, which is why the cell view never receives
        // an expandable part view.
        return false;
    }

    @Override
    protected View prepareCellPartForDetailView(final ViewStub viewStub) {

        // The parent prepares the cell part as for the main cell. The state part found inside is
        // then prepared again in its detail form; prepareWeatherStatePart handles both a stub and
        // an already inflated view.
        View cellPartView = super.prepareCellPartForCellView(viewStub, false);

        // The cell part is prepared as for the main cell view, but the state
        // part is prepared in its detail form
        final View statePartViewStub = cellPartView.findViewById(R.id.state_part);
        prepareWeatherStatePart(statePartViewStub, true);

        return cellPartView;
    }

    /**
     * Inflates the wind/frost alarm section into a new holder on each call, with no tag caching,
     * then binds a handler that shows or hides the two alarm icons.
     */
    private void prepareWindFrostAlarmState(final ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_wind_frost_status_viewmodel);
        View windFrostStatusView = viewStub.inflate();
        WeatherComfortViewBuilderHelper.StatusPartViewHolder statusHolder = new WeatherComfortViewBuilderHelper.StatusPartViewHolder();
        statusHolder.windImageView = (ImageView) windFrostStatusView.findViewById(R.id.status_wind);
        statusHolder.frostImageView = (ImageView) windFrostStatusView.findViewById(R.id.status_frost);

        StatusHandlerPattern<StatusWeatherStation, WeatherComfortViewBuilderHelper.StatusPartViewHolder, BaseIdentifier> statusHandlerWorker = new StatusHandlerPattern<StatusWeatherStation, WeatherComfortViewBuilderHelper.StatusPartViewHolder, BaseIdentifier>() {

            @Override
            protected void handleHolderRecycling(WeatherComfortViewBuilderHelper.StatusPartViewHolder holder) {
            }

            @Override
            protected void handleStatus(WeatherComfortViewBuilderHelper.StatusPartViewHolder holder, StatusWeatherStation status) {
                // Each alarm icon blinks with alpha_anim while its flag is set. When the flag is
                // cleared, the animation is stopped before the icon is hidden.
                if (status.isFrostAlarm) {
                    holder.frostImageView.setVisibility(View.VISIBLE);
                    // The animation is loaded again on every status update, so each update
                    // restarts the blink from the beginning.
                    Animation animation = AnimationUtils.loadAnimation(holder.frostImageView.getContext(), R.anim.alpha_anim);
                    holder.frostImageView.startAnimation(animation);
                } else {
                    holder.frostImageView.clearAnimation();
                    holder.frostImageView.setVisibility(View.GONE);
                }

                if (status.isWindAlarm) {
                    holder.windImageView.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(holder.windImageView.getContext(), R.anim.alpha_anim);
                    holder.windImageView.startAnimation(animation);
                } else {
                    holder.windImageView.clearAnimation();
                    holder.windImageView.setVisibility(View.GONE);
                }
            }

            @Override
            protected void handleDefaultStatus(WeatherComfortViewBuilderHelper.StatusPartViewHolder holder) {
                // The default status gives the same result as a status with neither alarm set:
                // both icons stopped and gone.
                holder.frostImageView.clearAnimation();
                holder.frostImageView.setVisibility(View.GONE);
                holder.windImageView.clearAnimation();
                holder.windImageView.setVisibility(View.GONE);
            }
        };
        statusHandlerWorker.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusHolder.shadeTracking, statusHolder);
    }

    /**
     * This method prepares the detail for the device. It is separated into two
     * parts : the wind and frost alarm state and the sensor values.
     *
     */
    @Override
    protected View prepareDetailPartForDetailView(LayoutInflater inflater, final ViewStub viewStub) {

        // A ViewStub can be inflated only once, so this method is expected to run once per detail
        // view.
        viewStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_weatherstation_detailpart_viewmodel);
        View detailView = viewStub.inflate();

        // The alarm section is a nested stub inside the detail layout, so it can only be found
        // after detailView has been inflated.
        final ViewStub windFrostStatusViewStub = (ViewStub) detailView.findViewById(R.id.wind_frost_status_part);
        prepareWindFrostAlarmState(windFrostStatusViewStub);

        // Retrieve the status components
        final TextView temperatureStatusText = (TextView) detailView.findViewById(R.id.temperature_status_text);
        final TextView windStatusText = (TextView) detailView.findViewById(R.id.wind_status_text);
        final ImageView luminosityStatus = (ImageView) detailView.findViewById(R.id.luminosity_ico);
        final ImageView rainStatus = (ImageView) detailView.findViewById(R.id.rain_status);
        final TextView rainStatusText = (TextView) detailView.findViewById(R.id.rain_status_text);

        final ImageView windStatusIcon = (ImageView) detailView.findViewById(R.id.wind_ico);
        final ImageView temperatureIcon = (ImageView) detailView.findViewById(R.id.temperature_ico);

        final TextView luminosityText = (TextView) detailView.findViewById(R.id.lux_status_text);

        // Handle the status
        final StatusHandlerPattern<StatusWeatherStation, StatusPartViewHolder, BaseIdentifier> statusBinder = new StatusHandlerPattern<StatusWeatherStation, StatusPartViewHolder, BaseIdentifier>() {

            @Override
            protected void handleHolderRecycling(StatusPartViewHolder holder) {
            }

            // The holder argument is not used; every view written here is a final local captured
            // from the enclosing method.
            @Override
            protected void handleStatus(StatusPartViewHolder holder, StatusWeatherStation status) {
                // Temperature and wind follow the same pattern. The Number is converted to a Float
                // for the text (null stays null), while SensorHelper picks the icon from the raw
                // value and its unit.
                temperatureStatusText.setText(UnitUtils.formatUnit(status.temperature != null ? new Float(status.temperature.doubleValue()) : null, temperatureUnit));
                temperatureIcon.setImageResource(SensorHelper.imageTemperature(status.temperature, temperatureUnit, false));

                windStatusText.setText(UnitUtils.formatUnit(status.speed != null ? new Float(status.speed.doubleValue()) : null, speedUnit));
                windStatusIcon.setImageResource(SensorHelper.imageWindSpeed(status.speed, speedUnit, false));

                // A null luminosityThreshold falls back to the default luminosity image. The lux
                // text is formatted from status.luminosity regardless of the threshold.
                if (status.luminosityThreshold != null) {
                    Integer imageId = SensorHelper.luminosityImageId(status.luminosityThreshold);
                    smoothLoadImage(imageWorker, imageId, luminosityStatus);
                } else {
                    smoothLoadImage(imageWorker, SensorHelper.defaultLuminosityImageID(), luminosityStatus);
                }
                luminosityText.setText(UnitUtils.formatUnit(status.luminosity, UnitEnum.LUX));

                final Integer rainingImageId = SensorHelper.imageRainState(status.isRaining, false);
                final Integer rainingTextId = SensorHelper.textIdRainState(status.isRaining);

                smoothLoadImage(imageWorker, rainingImageId, rainStatus);
                // intValue() unboxes the id so the setText(int) overload resolves it as a string
                // resource; a null id from textIdRainState would throw here.
                rainStatusText.setText(rainingTextId.intValue());
            }

            @Override
            protected void handleDefaultStatus(StatusPartViewHolder holder) {
                temperatureStatusText.setText(UnitUtils.formatUnit((Float) null, temperatureUnit));
                temperatureIcon.setImageResource(SensorHelper.defaultTemperatureImageID());

                windStatusText.setText(UnitUtils.formatUnit((Float) null, speedUnit));
                windStatusIcon.setImageResource(SensorHelper.defaultWindImageID());

                smoothLoadImage(imageWorker, SensorHelper.defaultLuminosityImageID(), luminosityStatus);
                // Luminosity is reset with a NaN Double, whereas temperature and wind pass a null
                // Float.
                luminosityText.setText(UnitUtils.formatUnit(Double.valueOf(Double.NaN), UnitEnum.LUX));

                smoothLoadImage(imageWorker, SensorHelper.defaultRainStateImageID(), rainStatus);
                rainStatusText.setText(R.string.no_raining_key);
            }

        };
        // Bound with only the service, listener and identifier; the handler methods ignore their
        // holder argument.
        statusBinder.bind(statusService, statusListener, BaseIdentifier.parse(dataObject));

        return detailView;
    }

}
