/*
 * Builds an integer Y axis for units plotted at their raw value. It picks a step from the spread
 * of the series and rounds the bounds outward to multiples of that step, keeping at least one step
 * of margin. It then clamps the bounds to the unit's absolute limits and labels each step between
 * them. With a null bound it uses a per-unit default range instead. Celsius and Fahrenheit also
 * get a reference line at the freezing point.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.scale.impl;

import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class LinearScaleImpl extends AbstractScaleImpl {
	public LinearScaleImpl(final Double minSeries, final Double maxSeries, final UnitEnum unit) {
		int minScale;
		int maxScale;
		int step;

		// Defaults are used as they are, with no margin and no clamping.
		if (minSeries == null || maxSeries == null) {
			// On utilise une échelle par défaut
			minScale = getDefaultMinScale(unit);
			maxScale = getDefaultMaxScale(unit);
			// For example, the Celsius defaults of -10 to 30 give a spread of 40, so the step is
			// 10.
			step = computeStep(minScale, maxScale, unit);
		} else {
			step = computeStep(minSeries, maxSeries, unit);

			// On étend à l'inférieur et supérieur à toujours au moins 1 étape
			minScale = ((int) Math.floor(minSeries / step)) * step;
			// For Celsius with a series from 3.2 to 17.8, the spread of 14.6 gives step 5, and
			// floor(0.64)·5 = 0 and ceil(3.56)·5 = 20 give the bounds.
			maxScale = ((int) Math.ceil(maxSeries / step)) * step;

			// Widens a flat series that sits on a multiple of the step; with both bounds at 10 and
			// step 1, the range 10..10 becomes 9..11.
			if (minScale == maxScale) {
				minScale -= step;
				maxScale += step;
			}

			// A bound lying exactly on a gridline is pushed one more step out. For example, 20 to
			// 35 gives step 5 and bounds 20 and 35, which become 15 and 40.
			if (minSeries == minScale) {
				minScale -= step;
			}

			if (maxSeries == maxScale) {
				maxScale += step;
			}

			// On vérifie que l'on ne déborde pas des valeurs absolues
			if (unit.absoluteMinValue != null) {
				// Clamping runs after the margin is added, so it can remove that margin. The label
				// loop then starts counting from the clamped minimum.
				minScale = Math
						.max(minScale, unit.absoluteMinValue.intValue());
			}
			if (unit.absoluteMaxValue != null) {
				maxScale = Math
						.min(maxScale, unit.absoluteMaxValue.intValue());
			}
		}

		// Labels
		for (int i = minScale; i <= maxScale; i += step) {
			// Keys and labels are the same integers, because linear chart positions equal the
			// measures. The loop stops at maxScale, so with the -10 to 30 Celsius defaults the
			// labels are -10, 0, 10, 20 and 30.
			yLabelMap.put(i, String.valueOf(i));
		}

		minMeasure = minScale;
		maxMeasure = maxScale;
		refMeasure = computeRef(unit);
		this.unit = unit;
	}

	/**
	 * Only the six units that ScaleUtils sends here have defaults; any other unit throws.
	 */
	private static int getDefaultMinScale(final UnitEnum unit) {
		final int defaultMin;
		switch (unit) {
			case PERCENTAGE:
			case KILOMETER_PER_HOUR:
			case PART_PER_MILLION:
			case METER_PER_SECOND:
			case FAHRENHEIT:
				defaultMin = 0;
				break;
			case CELSIUS:
				defaultMin = -10;
				break;
			default:
				throw new IllegalStateException(
						"Can't fix null value for unit : " + unit.toString());
		}
		return defaultMin;
	}

	private static int getDefaultMaxScale(final UnitEnum unit) {
		final int defaultMax;
		switch (unit) {
			case PERCENTAGE:
				defaultMax = 100;
				break;
			case METER_PER_SECOND:
				defaultMax = 30;
				break;
			case KILOMETER_PER_HOUR:
				defaultMax = 100;
				break;
			case CELSIUS:
				defaultMax = 30;
				break;
			case FAHRENHEIT:
				defaultMax = 100;
				break;
			case PART_PER_MILLION:
				defaultMax = 1000;
				break;
			default:
				throw new IllegalStateException(
						"Can't fix null value for unit : " + unit.toString());
		}

		return defaultMax;
	}

	/**
	 * Returns the freezing point for the two temperature units; the result is stored as
	 * refMeasure, and every other unit gets null.
	 */
	private static Double computeRef(final UnitEnum unit) {
		final Double ref;
		switch (unit) {
			case CELSIUS:
				ref = Double.valueOf(0.0);
				break;
			case FAHRENHEIT:
				ref = Double.valueOf(32.0);
				break;
			default:
				ref = null;
				break;
		}
		return ref;
	}

	/**
	 * Parts per million use a fixed step of 100 whatever the spread.
	 */
	private static int computeStep(final double minSeries, final double maxSeries, final UnitEnum unit) {
		final int step;
		switch (unit) {
			case METER_PER_SECOND:
			case CELSIUS:
			case PERCENTAGE:
			case KILOMETER_PER_HOUR:
				// Modèle Welvera classique
				step = getClassicWelveraStep(minSeries, maxSeries);
				break;
			case PART_PER_MILLION:
				step = 100;
				break;
			case FAHRENHEIT:
				step = getFahrenheitStep(minSeries, maxSeries);
				break;
			default:
				throw new IllegalStateException("Not handled unit case : "
						+ unit.toString());
		}
		return step;
	}

	/**
	 * Thresholds include their upper value: a spread of exactly 20 still gives a step of 5, while
	 * 20.5 gives 10.
	 */
	private static int getClassicWelveraStep(final double minSeries,
			final double maxSeries) {
		final int step;
		final double delta = maxSeries - minSeries;

		if (delta <= 5) {
			step = 1;
		} else if (delta <= 10) {
			step = 2;
		} else if (delta <= 20) {
			step = 5;
		} else if (delta <= 50) {
			step = 10;
		} else {
			step = 20;
		}

		return step;
	}

	/**
	 * Uses the classic ladder except that spreads up to 5 also get a step of 2, so Fahrenheit
	 * never gets a step of 1.
	 */
	private static int getFahrenheitStep(final double minSeries,
			final double maxSeries) {
		final int step;
		final double delta = maxSeries - minSeries;

		if (delta <= 10) {
			step = 2;
		} else if (delta <= 20) {
			step = 5;
		} else if (delta <= 50) {
			step = 10;
		} else {
			step = 20;
		}

		return step;
	}
}
