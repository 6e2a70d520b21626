package com.welvera.android.domovea.tablet.ui.common.measure.scale.impl;

import android.util.SparseArray;

import com.welvera.android.domovea.tablet.utils.UnitEnum;

/**
 * Représentation de l'échelle de luminosité.<br>
 * Les données brutes en lux sont traitées selon une échelle de type linéaire par palier afin de simplifier la conversion donnée brute et donnée graphe.<br>
 */
public class LuxScaleImpl extends AbstractScaleImpl {
	/**
	 * Lux maps onto a 0..7 graph axis, linear between the lux values of consecutive steps.
	 */
	public LuxScaleImpl(final Double minSeries, final Double maxSeries, final UnitEnum unit) {
		int minScale;
		int maxScale;
		if (minSeries == null || maxSeries == null) {
			// On utilise une échelle par défaut
			minScale = LuxLinearStepDefinition.STEP_0.graphValue;
			maxScale = LuxLinearStepDefinition.STEP_7.graphValue;
		} else {
			// Graph bounds snap to whole steps, e.g. 50..500 lux gives 1.375..3.12, so 1..4, i.e.
			// 20..2000 lux. Lux below 0 or above 200000 throws.
			minScale = (int) Math.floor(LuxScaleImpl.convertLuxToGraphValue(minSeries));
			maxScale = (int) Math.ceil(LuxScaleImpl.convertLuxToGraphValue(maxSeries));

			// On vérifie que l'on ne déborde pas des valeurs absolues
			if (unit.absoluteMinValue != null) {
				minScale = Math.max(minScale, LuxScaleImpl.convertLuxToGraphValue(Double.valueOf(unit.absoluteMinValue.doubleValue())).intValue());
			}
			if (unit.absoluteMaxValue != null) {
				maxScale = Math.min(maxScale, LuxScaleImpl.convertLuxToGraphValue(Double.valueOf(unit.absoluteMaxValue.doubleValue())).intValue());
			}
		}

		// minScale and maxScale are step indices, so these are exact step lux values; all fit a
		// float without loss.
		minMeasure = LuxScaleImpl.convertGraphToLuxValue((double) minScale).floatValue();
		maxMeasure = LuxScaleImpl.convertGraphToLuxValue((double) maxScale).floatValue();

		refMeasure = 0D;

		// Labels
		for (final LuxLinearStepDefinition currentStepDefinition : LuxLinearStepDefinition.values()) {
			// Keys are graph positions, texts are lux values; only steps inside the scale get a
			// label.
			if (currentStepDefinition.measureValue >= minMeasure && currentStepDefinition.measureValue <= maxMeasure) {
				yLabelMap.put(currentStepDefinition.graphValue, String.valueOf(currentStepDefinition.measureValue));
			}
		}

		this.unit = unit;
	}

	/**
	 * Convertit une valeur réelle de luminosité en lux en valeur affichable sur l'échelle en lux de l'interface comprise entre 0 et 7.
	 *
	 * @param luxValue la valeur en lux à convertir
	 * @return la valeur convertie ou null si la valeur d'entrée est null
	 */
	public static Float convertLuxToGraphValue(final Float luxValue) {
		return luxValue == null ? null : Float.valueOf(LuxScaleImpl.convertLuxToGraphValue(Double.valueOf(luxValue.doubleValue())).floatValue());
	}

	/**
	 * @see #convertLuxToGraphValue(Float)
	 */
	public static Double convertLuxToGraphValue(final Double luxValue) {
		final Double result;

		if (luxValue != null) {
			// On trouve le "palier" dont la valeur en lux est immédiatement supérieure à la donnée brute
			LuxLinearStepDefinition nextStepDefinition = null;
			for (final LuxLinearStepDefinition currentStepDefinition : LuxLinearStepDefinition.values()) {
				// Relies on the steps being declared in ascending lux order.
				if (luxValue <= currentStepDefinition.measureValue) {
					nextStepDefinition = currentStepDefinition;
					break;
				}
			}
			if (nextStepDefinition == null) {
				// luxValue est au-delà du palier max...
				throw new IllegalStateException("luxValue out of handled range : " + luxValue);
			}

			final LuxLinearStepDefinition previousStepDefinition = LuxLinearStepDefinition.getById(nextStepDefinition.id - 1);

			if (previousStepDefinition == null) {
				// On est dans le premier palier.
				if (luxValue.doubleValue() != nextStepDefinition.measureValue) {
					// luxValue est sous le seuil minimal...
					throw new IllegalStateException("luxValue out of handled range : " + luxValue);
				}
				result = Double.valueOf(nextStepDefinition.graphValue);
			} else {
				// On applique une règle de 3
				result = Double.valueOf(((previousStepDefinition.graphValue + ((luxValue - previousStepDefinition.measureValue)) / (nextStepDefinition.measureValue - previousStepDefinition.measureValue))));
			}
		} else {
			result = null;
		}

		return result;
	}

	/**
	 * Convertit une valeur réelle de luminosité depuis sa représentation sur l'échelle de l'interface graphique en lux vers son équivalent en lux.
	 *
	 * @param graphValue la valeur à convertir
	 * @return la valeur convertie ou null si la valeur d'entrée est null
	 */
	public static Double convertGraphToLuxValue(final Double graphValue) {
		final Double result;

		if (graphValue != null) {
			// On trouve le "palier" dont la valeur graphe est immédiatement supérieure à la donnée d'entrée
			LuxLinearStepDefinition nextStepDefinition = null;
			for (final LuxLinearStepDefinition currentStepDefinition : LuxLinearStepDefinition.values()) {
				if (graphValue <= currentStepDefinition.graphValue) {
					nextStepDefinition = currentStepDefinition;
					break;
				}
			}
			if (nextStepDefinition == null) {
				// graphValue est au-delà du palier max...
				throw new IllegalStateException("graphValue out of handled range : " + graphValue);
			}

			final LuxLinearStepDefinition previousStepDefinition = LuxLinearStepDefinition.getById(nextStepDefinition.id - 1);

			if (previousStepDefinition == null) {
				// On est dans le premier palier.
				if (graphValue.doubleValue() != nextStepDefinition.graphValue) {
					// graphValue est sous le seuil minimal...
					throw new IllegalStateException("graphValue out of handled range : " + graphValue);
				}
				result = Double.valueOf(nextStepDefinition.measureValue);
			} else {
				// On applique une règle de 3
				result = Double.valueOf(((previousStepDefinition.measureValue + ((graphValue - previousStepDefinition.graphValue) * (nextStepDefinition.measureValue - previousStepDefinition.measureValue)))));
			}
		} else {
			result = null;
		}

		return result;
	}

	/**
	 * Ids must equal the declaration order and graph values must be consecutive integers; both
	 * conversions and getById depend on it.
	 */
	private enum LuxLinearStepDefinition {
		STEP_0(0, 0, 0),
		STEP_1(1, 20, 1),
		STEP_2(2, 100, 2),
		STEP_3(3, 300, 3),
		STEP_4(4, 2000, 4),
		STEP_5(5, 10000, 5),
		STEP_6(6, 100000, 6),
		STEP_7(7, 200000, 7);

		private static SparseArray<LuxLinearStepDefinition> byId = new SparseArray<>();

		/**
		 * Returns null for an id with no step, e.g. -1 below STEP_0, which marks the first step.
		 */
		public static LuxLinearStepDefinition getById(final int id) {
			return byId.get(id);
		}

		static {
			for (final LuxLinearStepDefinition item : LuxLinearStepDefinition.values()) {
				byId.put(item.id, item);
			}
		}

		public int id;
		public int measureValue;
		public int graphValue;

		LuxLinearStepDefinition(int id, int measureValue, int graphValue) {
			this.id = id;
			this.measureValue = measureValue;
			this.graphValue = graphValue;
		}
	}
}
