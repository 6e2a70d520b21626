package com.welvera.android.domovea.tablet.ui.smartphone.energy;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;

/**
 * Static helpers shared by the multi-energy list cells.
 */
public class EnergyCellsUtil {

	/**
	 * Inflates the cell layout matching the given display mode
	 * (0 = usage, 1 = regroupement; usage layout otherwise)
	 *
	 * @param displayMode
	 * @param inflater
	 */
	public static View energyLayoutForDisplayMode(int displayMode, LayoutInflater inflater) {
		View convertView = null;

		// Any mode other than 1 falls back to the usage layout, so no mode leaves the view null.
		switch (displayMode) {
		case 0:
			// Inflating with a null parent means the layout root gets no parent layout params.
			convertView = inflater.inflate(R.layout.common_energy_multienergy_cell_usage, null);
			break;
		case 1:
			convertView = inflater.inflate(R.layout.common_energy_multienergy_cell_regroupement, null);
			break;
		default:
			convertView = inflater.inflate(R.layout.common_energy_multienergy_cell_usage, null);
		}

		return convertView;
	}


	/**
	 * Binds the views of a cell to its holder
	 *
	 * @param cellHolder
	 *
	 * @param convertView
	 */
	public static void setCellHolder(MultiEnergyAdapter.EnergyCellHolder cellHolder, View convertView) {
		
		// A view missing from the inflated layout leaves its holder field null. Both cell layouts
		// are bound here.
		cellHolder.iconView = (ImageView) convertView.findViewById(R.id.mEnergyCellIcon);
		cellHolder.priceRate = (TextView) convertView.findViewById(R.id.mEnergyCellPriceRate);

		cellHolder.powerValue = (TextView) convertView.findViewById(R.id.mEnergyPowerValue);
		cellHolder.description = (TextView) convertView.findViewById(R.id.mDescription);

		cellHolder.trendArrow = (ImageView) convertView.findViewById(R.id.trend_arrow);
		cellHolder.trendText = (TextView) convertView.findViewById(R.id.trend_value);
	}
}
