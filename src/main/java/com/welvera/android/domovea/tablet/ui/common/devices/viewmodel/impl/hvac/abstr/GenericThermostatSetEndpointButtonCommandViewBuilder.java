/*
 * Builds a two-button thermostat command cell that also shows the setpoint as text. The static
 * inflate creates the holder, has the base class inflate the two-button layout with it, and adds
 * the status text view. render lets the base class draw the buttons and then passes the holder to
 * the generic thermostat helper, which fills in the setpoint.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.abstr;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.GenericThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.AbstractButtonCommandViewBuilder;

public class GenericThermostatSetEndpointButtonCommandViewBuilder extends
		AbstractButtonCommandViewBuilder {
	
	private final GenericThermostatViewBuilderHelper abstractThermostatViewBuilderHelper;

	public GenericThermostatSetEndpointButtonCommandViewBuilder(
			GenericThermostatViewBuilderHelper abstractThermostatViewBuilderHelper,
			Resources resources,
			StatusService statusService,
			ResourceService resourceService, StatusSubsetListenerImpl statusListener,
			DataObject dataObject) {
		super(resources, statusService, resourceService, statusListener, dataObject);
		this.abstractThermostatViewBuilderHelper = abstractThermostatViewBuilderHelper;
	}

	/**
	 * Adds the setpoint text view to the base holder's fields, and is what render reads back from
	 * the view tag.
	 */
	public static class SetpointPartViewHolder extends ButtonCommandViewHolder
	{
		public TextView statusText;
	}
	
	/**
	 * Views passed to render must come from this method, since render casts the view's tag to
	 * SetpointPartViewHolder.
	 */
	public static View inflate(final ViewStub viewStub) {
		final SetpointPartViewHolder buttonCommandViewHolder = new SetpointPartViewHolder();
		
		final View resultView = AbstractButtonCommandViewBuilder.inflate(viewStub, 2, R.layout.common_devices_viewmodel_impl_thermostat_2buttonscommand_text, buttonCommandViewHolder);
		buttonCommandViewHolder.statusText = (TextView) resultView.findViewById(R.id.status_text);
		
		return resultView;
	}
	
	@Override
	public void render(View view, boolean hasRights) {
		// The base class renders the buttons first; only then is the setpoint text handed to the
		// helper.
		super.render(view, hasRights);
		
		final SetpointPartViewHolder holder = (SetpointPartViewHolder)view.getTag();
		abstractThermostatViewBuilderHelper.handleSetPoint(holder);
	}
}
