/*
 * Builds a two-button thermostat command cell whose text shows the current setpoint. The static
 * inflate creates a private holder, has the base class inflate the two-button layout with it, and
 * adds the status text view. render lets the base class draw the buttons, then binds a status
 * handler to the device. That handler formats the setpoint with one decimal and the unit taken
 * from the thermostat helper, or shows an undefined measure when no setpoint is known.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.abstr;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.hvac.AbstractStatusThermostat;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.MeasureUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.AbstractButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;

public class ThermostatSetEndpointButtonCommandViewBuilder extends
		AbstractButtonCommandViewBuilder {
	
	private final AbstractThermostatViewBuilderHelper abstractThermostatViewBuilderHelper;

	public ThermostatSetEndpointButtonCommandViewBuilder(
			AbstractThermostatViewBuilderHelper abstractThermostatViewBuilderHelper,
			Resources resources,
			StatusService statusService,
			ResourceService resourceService, StatusSubsetListenerImpl statusListener,
			DataObject dataObject) {
		super(resources, statusService, resourceService, statusListener, dataObject);
		this.abstractThermostatViewBuilderHelper = abstractThermostatViewBuilderHelper;
	}

	/**
	 * Private, so only this class's inflate can produce the tag that render casts back.
	 */
	private static class SetpointPartViewHolder extends ButtonCommandViewHolder
	{
		public TextView statusText;
	}
	
	/**
	 * Views passed to render must come from this method, because render casts their tag to this
	 * class's private holder.
	 */
	public static View inflate(final ViewStub viewStub) {
		final SetpointPartViewHolder buttonCommandViewHolder = new SetpointPartViewHolder();
		
		final View resultView = AbstractButtonCommandViewBuilder.inflate(viewStub, 2, R.layout.common_devices_viewmodel_impl_thermostat_2buttonscommand_text, buttonCommandViewHolder);
		buttonCommandViewHolder.statusText = (TextView) resultView.findViewById(R.id.status_text);
		
		return resultView;
	}
	
	@Override
	public void render(View view, boolean hasRights) {
		super.render(view, hasRights);
		
		// This cast depends on the view having been built by this class's inflate.
		final SetpointPartViewHolder holder = (SetpointPartViewHolder)view.getTag();
		
		StatusHandlerPattern<AbstractStatusThermostat, SetpointPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<AbstractStatusThermostat, SetpointPartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleHolderRecycling(
					SetpointPartViewHolder holder) {
			}

			@Override
			protected void handleStatus(SetpointPartViewHolder holder,
					AbstractStatusThermostat status) {
				// A status can arrive without a setpoint; the text then shows the undefined
				// measure in the helper's unit, not a number.
				if(status.statusSetpoint == null)
				{
					holder.statusText.setText(
							MeasureUtils.getUndefinedMeasure(abstractThermostatViewBuilderHelper.getUnit()));
				} else
				{
					// One decimal followed by the unit, e.g. 21.46 with unit "°C" gives "21.5°C";
					// without an explicit Locale, the decimal separator follows the device's
					// default locale.
					holder.statusText.setText(
							String.format("%.1f%s",
									status.statusSetpoint,
									abstractThermostatViewBuilderHelper.getUnit()));
				}
			}

			// Used when no thermostat status is available, and gives the same undefined text as a
			// missing setpoint.
			@Override
			protected void handleDefaultStatus(
					SetpointPartViewHolder holder) {
				holder.statusText.setText(
						MeasureUtils.getUndefinedMeasure(abstractThermostatViewBuilderHelper.getUnit()));				
			}
			
		};
		
		// Binds to the identifier parsed from the data object, passing the status text view and
		// holder that the handler methods above update.
		statusHandler.bind(statusService, statusListener,
				BaseIdentifier.parse(dataObject), holder.statusText, holder);
	}
}
