/*
 * Contract for one energy settings row: a label, up to two value lines and the click action that
 * edits the value.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model;

import android.view.View;

public interface EnergySettingsCellModel {
	String getPropertyName();

	String getValueFirstLine();

	String getValueSecondLine();

	View.OnClickListener getOnClickListener();
}
