/*
 * Builds the dashboard cell that shows a temperature reading as text. The constructor takes the
 * display unit from the temperature device's metadata if that key is present. handleTextStatus
 * binds a StatusHandlerPattern to the device's status, so each StatusTemperatureSensor update
 * rewrites the cell text. prepareStatePartForCellView inflates or reuses a one-TextView state part
 * and calls handleTextStatus on every bind. The cell has no expandable part.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.dashboard.viewbuilder;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusTemperatureSensor;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardTemperatureModel;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class TermperatureCellViewBuilder extends DashboardCellViewBuilder<DashboardModel> {
    /**
     * Keeps the specific model type so that handleTextStatus can reach temperatureDevice.
     */
    private final DashboardTemperatureModel model;
    /**
     * Holds the unit from device metadata, or null when the metadata has no TEMPERATURE_UNIT
     * entry. A null here lets the unit carried by the status be used.
     */
    private final String unit;

    public TermperatureCellViewBuilder(DashboardTemperatureModel dataObject, ViewBuilderArgs args) {
        super(dataObject, args);

        this.model = dataObject;

        // The metadata value is looked up as a UnitEnum key, and that enum's unit string is kept.
        this.unit = (model.temperatureDevice.metadata.containsKey(MetadataEnum.TEMPERATURE_UNIT.id)) ?
                UnitEnum.getByKey(model.temperatureDevice.metadata.get(MetadataEnum.TEMPERATURE_UNIT.id)).unit :
                null;
    }

    @Override
    public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.DASHBOARD_TEMPERATURE_VIEWMODEL_TYPE;
    }

    // ----------------------------------------------
    // Specific cell part
    // ----------------------------------------------
    @Override
    protected int getImageRessource() {
        return R.drawable.icons_dashboard_o_dashboardtemp;
    }

    // ----------------------------------------------
    // STATE PART
    public static class TextStatusPartViewHolder {
        public TextView textStatus;
    }
    /**
     * Binds the status text to the device identified by
     * BaseIdentifier.parse(model.temperatureDevice). Updates then arrive through handleStatus or
     * handleDefaultStatus and write directly to the captured holder's TextView.
     */
    protected void handleTextStatus(final TextStatusPartViewHolder textStatusPartViewHolder) {

        // Create status handler pattern
        StatusHandlerPattern<StatusTemperatureSensor, Void, BaseIdentifier> statusHandler =
                new StatusHandlerPattern<StatusTemperatureSensor, Void, BaseIdentifier>() {
                    // The holder type is Void, so there is nothing to reset when the view is
                    // recycled.
                    @Override
                    protected void handleHolderRecycling(Void holder) {
                    }

                    @Override
                    protected void handleStatus(Void holder, StatusTemperatureSensor status) {
                        // With no temperature, the text is "---", followed by a space and the unit
                        // when one is configured, for example "--- °C".
                        if (status.temperature == null) {
                            textStatusPartViewHolder.textStatus.setText("---" + ((unit == null) ? "" : " " + unit));
                        } else {
                            // Unit priority: the metadata unit first, then the status's
                            // temperatureUnit, and otherwise nothing.
                            String unitFinal = (unit == null) ? ((status.temperatureUnit == null) ? "" : status.temperatureUnit.unit) :
                                    unit;
                            // The value is formatted to one decimal with no space before the unit:
                            // 21.46 with unit "°C" gives "21.5°C". String.format uses the default
                            // locale, so the decimal separator can be a comma.
                            textStatusPartViewHolder.textStatus.setText(String.format("%.1f%s", status.temperature,
                                    unitFinal));
                        }
                    }

                    @Override
                    protected void handleDefaultStatus(Void holder) {
                        // This is the same placeholder as for a missing temperature. It is used
                        // when no status is available.
                        textStatusPartViewHolder.textStatus.setText("---" + ((unit == null) ? "" : " " + unit));
                    }
                };
        // Bind status
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(model.temperatureDevice), textStatusPartViewHolder.textStatus, null);
    }

    @Override
    protected View prepareStatePartForCellView(View view) {
        TextStatusPartViewHolder statusPartViewHolder;
        // On the first bind the shared text state layout is inflated and its status_text view is
        // cached. Afterwards the holder comes from the tag.
        if (view instanceof ViewStub) {                 // Initialization of the holder
            ((ViewStub) view).setLayoutResource(R.layout.common_devices_viewmodel_impl_basicsensor_statepart_text);
            view = ((ViewStub) view).inflate();

            statusPartViewHolder = new TextStatusPartViewHolder();
            statusPartViewHolder.textStatus = (TextView) view.findViewById(R.id.status_text);
            view.setTag(statusPartViewHolder);
        } else {
            statusPartViewHolder = (TextStatusPartViewHolder) view.getTag();
        }

        // Set data on holder
        // Set status
        handleTextStatus(statusPartViewHolder);

        return view;
    }

    // ----------------------------------------------
    // ExpandablePart
    // ----------------------------------------------
    @Override
    protected boolean hasExpandablePart() {
        // Because this is false, the expandable preparer returns null.
        return false;
    }

    @Override
    protected View prepareExpandablePartForCellView(View view) {
        return null;
    }
}
