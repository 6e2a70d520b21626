/*
 * Picks a scale implementation per unit and maps raw measures to chart positions. makeScale builds
 * a scale from the series bounds, and the built scale calls getGraphValue back to place its min,
 * max and reference. A unit handled by makeScale but missing from getGraphValue would throw on
 * those later calls, so the two switches must cover the same units.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.scale;

import com.welvera.android.domovea.tablet.ui.common.measure.scale.impl.AbstractScaleImpl;
import com.welvera.android.domovea.tablet.ui.common.measure.scale.impl.LinearScaleImpl;
import com.welvera.android.domovea.tablet.ui.common.measure.scale.impl.LuxScaleImpl;
import com.welvera.android.domovea.tablet.ui.common.measure.scale.impl.energy.ElectricityScaleImpl;
import com.welvera.android.domovea.tablet.ui.common.measure.scale.impl.energy.GasScaleImpl;
import com.welvera.android.domovea.tablet.ui.common.measure.scale.impl.energy.WaterScaleImpl;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class ScaleUtils {

	/**
	 * Générateur d'échelle selon l'unité.
	 */
	public static Scale makeScale(final Double minSeries, final Double maxSeries, final UnitEnum unit) {
		final AbstractScaleImpl scale;
		// Null bounds are passed on as they are; the linear and lux scales fall back to a default
		// range when either bound is null.
		switch (unit) {
			case LUX :
				scale = new LuxScaleImpl(minSeries, maxSeries, unit);
				break;

			case PART_PER_MILLION:
			case FAHRENHEIT:
			case CELSIUS:
			case PERCENTAGE:
			case KILOMETER_PER_HOUR:
			case METER_PER_SECOND:
				scale = new LinearScaleImpl(minSeries, maxSeries, unit);
				break;

			case WATT_HOUR:
			case WATT:
				scale = new ElectricityScaleImpl(minSeries, maxSeries, unit);
				break;

			case GAS_CUBIC_METER:
				scale = new GasScaleImpl(minSeries, maxSeries, unit);
				break;

			case LITER:
				scale = new WaterScaleImpl(minSeries, maxSeries, unit);
				break;

			default:
				throw new IllegalStateException("Unhandled unit type : "+unit);
		}
		return scale;
	}

	/**
	 * Only lux is nonlinear. Its value goes through the stepped conversion, so 60 lux lies between
	 * the 20 and 100 steps and maps to 1 + 40/80 = 1.5. Every other handled unit is plotted at its
	 * raw value. A null measure stays null.
	 */
	public static Double getGraphValue(final UnitEnum unit, final Double measureValue) {
			final Double graphValue;
			switch (unit) {
				case LUX:
					graphValue = LuxScaleImpl.convertLuxToGraphValue(measureValue);
					break;

				case CELSIUS:
				case FAHRENHEIT:
				case PART_PER_MILLION:
				case PERCENTAGE:
				case KILOMETER_PER_HOUR:
				case LITER:
				case METER_PER_SECOND:
				case GAS_CUBIC_METER:
				case WATT_HOUR:
				case WATT:
					graphValue = measureValue;
					break;

				default:
					throw new IllegalStateException("Unhandled unit type : " + unit);
			}
		return graphValue;
	}
}
