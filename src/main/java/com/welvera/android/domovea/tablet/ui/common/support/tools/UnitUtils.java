/*
 * Formats measurement values for display. A value first moves up to larger linked units while its
 * magnitude passes the unit's boundary. It is then rounded by the unit's round type and digit
 * count, and printed with DecimalFormat without grouping, optionally followed by the unit symbol.
 * Null, NaN and infinite values print MeasureUtils' undefined placeholder; currency helpers read
 * the symbol from the current house.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools;

import android.content.Context;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.MeasureUtils;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.Measure;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class UnitUtils {

	/**
	 * Compared with the parsed display text to spot a negative value that prints as zero.
	 */
	private static double zero = 0.0;

	/**
	 * va adapter le format en fonction de l'unité
	 */
	public static String formatUnit(Double value, UnitEnum unit) {

		Measure convertedMeasure = convertToDisplayableUnit(unit, value);
		Double displayedValue = convertedMeasure.getValue();
		UnitEnum displayedUnit = convertedMeasure.getUnit();
		BigDecimal bigValue = preprocessValueBeforeFormat(displayedValue, displayedUnit);
		StringBuilder sb = getFormattedValue(bigValue, displayedUnit);
		// With no unit, only the number is printed.
		if (displayedUnit != null) {
			if (displayedUnit.needSpaceBetweenMeasureAndUnit) {
				sb.append(" ");
			}
			sb.append(displayedUnit.unit);
		}

		return sb.toString();
	}

	public static String formatValue(Double value, UnitEnum unit) {
		Measure convertedMeasure = convertToDisplayableUnit(unit, value);
		Double displayedValue = convertedMeasure.getValue();
		UnitEnum displayedUnit = convertedMeasure.getUnit();
		BigDecimal bigValue = preprocessValueBeforeFormat(displayedValue, displayedUnit);
		StringBuilder sb = getFormattedValue(bigValue, displayedUnit);

		return sb.toString();
	}

	public static BigDecimal preprocessValueBeforeFormat(Double displayedValue, UnitEnum displayedUnit) {
		BigDecimal bigValue;
		if ((displayedValue == null)||(displayedValue.isNaN())||(displayedValue.isInfinite())) {
			bigValue = null;
		} else {
			// With no unit, no rounding happens here; the formatter later caps the output at one
			// digit.
			int fractionDigits = (displayedUnit != null) ? displayedUnit.digitsAfterDecimalPoint : 1;

			// DECIMAL64 keeps 16 significant digits, which drops the binary noise of the double
			// before scaling.
			bigValue = new BigDecimal(displayedValue, MathContext.DECIMAL64);
			if (displayedUnit != null) {
				switch (displayedUnit.roundType) {
				case ROUND: // pas d'arrondi spécial
					// HALF_UP: 2.25 to 1 digit gives 2.3, 2.24 gives 2.2.
					bigValue = bigValue.setScale(fractionDigits, RoundingMode.HALF_UP);
					break;
				case TRUNCATE: // troncature
					bigValue = bigValue.setScale(fractionDigits, RoundingMode.DOWN);
					break;
				case ROUND_TO_SEMI: // semi
					bigValue = roundToSemi(bigValue);
					break;
				default:
					throw new IllegalStateException("Not implemented rounding mode " + displayedUnit.roundType);
				}
			}
		}
		return bigValue;
	}

	private static StringBuilder getFormattedValue(BigDecimal bigValue, UnitEnum displayedUnit) {
		StringBuilder sb = new StringBuilder();

		if (bigValue == null) {
			sb.append(MeasureUtils.getUndefinedMeasure(null));
		} else {
			final int fractionDigits = (displayedUnit != null) ? displayedUnit.digitsAfterDecimalPoint : 1;

			DecimalFormat format = new DecimalFormat();
			format.setDecimalSeparatorAlwaysShown(false);
			format.setMaximumFractionDigits(fractionDigits);
			// On supprime le séparateur de milliers
			format.setGroupingSize(0);

			// Si la valeur comporte une partie décimale, on forcera l'affichage du nombre de chiffres maximum
			if (bigValue.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) != 0) {
				format.setMinimumFractionDigits(fractionDigits);
			}

			String formattedValue = format.format(bigValue);
			// A BigDecimal zero has signum 0, so this only sees values still negative after
			// rounding, such as -0.04 with no unit: it keeps a fraction and gets one forced digit,
			// and if printed as -0.0 the leading sign is cut to give 0.0.
			if(bigValue.signum()==-1){
				// On ne doit pas formater une valeur négative dans le style 0, passé à .0 ou -0.0, selon la localisation
				// On remplace le signe ses possibles caractères équivalents avant de soumettre la valeur à la méthode Double.parseDouble()
				String tmpFormattedValue = formattedValue.replaceAll(",", ".").replaceAll("\u2212", "-");
				if(Double.parseDouble(tmpFormattedValue) == zero) {
					formattedValue = formattedValue.substring(1);
				}
			}
			sb.append(formattedValue);
		}
		return sb;
	}

	public static String formatUnit(Float value, UnitEnum unit) {
		Double d;
		if (value != null) {
			// Widening a Float to double keeps its value; null stays null and prints the undefined
			// placeholder.
			d = new Double(value);
		} else {
			d = null;
		}
		return UnitUtils.formatUnit(d, unit);
	}

	/**
	 * Zero has no fractional part, so even a two-digit unit prints it as 0 followed by the symbol.
	 */
	public static final String formatZeroValueForUnit(UnitEnum unit) {
		// formatter un 0 selon la réglement de l'unité
		return UnitUtils.formatUnit(new Float(0), unit);
	}

	/**
	 * Rounds to the nearest half with ties upward: 2.3 doubles to 4.6, rounds to 5 and halves to
	 * 2.5, while 2.2 gives 4 and then 2. Halving an integer always terminates, so divide needs no
	 * MathContext.
	 */
	private static BigDecimal roundToSemi(BigDecimal val) {
		return val.multiply(BigDecimal.valueOf(2)).setScale(0, BigDecimal.ROUND_HALF_UP).divide(BigDecimal.valueOf(2));
	}

	/**
	 * Uses the magnitude, so negative values convert too. With boundary 1000, the value 1000 stays
	 * in its unit under INCLUDED but converts under EXCLUDED; other boundary types never convert.
	 */
	private static boolean hasToChangeUnit(Double value, UnitEnum unit) {

		Double val = Math.abs(value);

		boolean hasToChangeUnit = false;
		if (unit.boundaryType == UnitEnum.BoundaryType.INCLUDED) {
			hasToChangeUnit = val > unit.maxBoundary;
		} else if (unit.boundaryType == UnitEnum.BoundaryType.EXCLUDED) {
			hasToChangeUnit = val >= unit.maxBoundary;
		}
		return hasToChangeUnit;
	}

	public static Measure convertToDisplayableUnit(UnitEnum unit, Double value) {
		return convertToDisplayableUnit(new Measure(value, unit));
	}

	public static Measure convertToDisplayableUnit(Measure unitAndValue) {
		if (unitAndValue == null) return null;

		Double displayedValue = unitAndValue.getValue();
		UnitEnum displayedUnit = unitAndValue.getUnit();

		//c'est le cas par exemple pour Aucune consommation. On garde l'unité par défaut, diff avec cb
		boolean changeUnit = true;
		while (changeUnit && displayedUnit != null && displayedValue != null) {

			// A zero boundary marks a unit with no larger step; without this break nearly every
			// value would pass it and convert.
			if(displayedUnit.maxBoundary == 0) {
				break;
			}

			changeUnit = hasToChangeUnit(displayedValue, displayedUnit);

			if (changeUnit) {
				// convert et change l'unité
				if (displayedUnit.factorConvert != null) {
					// For example 1500 with factor 1000 becomes 1.5 in the linked unit, which the
					// next pass checks against its own boundary; with no factor only the unit
					// changes.
					displayedValue = displayedValue / displayedUnit.factorConvert.intValue();
				}
				displayedUnit = UnitEnum.getById(displayedUnit.keyOfMoreUnitLinked);
			}
		}
		return new Measure(displayedValue, displayedUnit);
	}

	/**
	 * Empty when no house is selected, so the per-day form then starts with the slash.
	 */
	public static String getCurrencySymbol() {
		return ServicesContext.getInstance().currentHouse != null
				? ServicesContext.getInstance().currentHouse.currencySymbol
				: "";
	}

	public static String getCurrencySymbolPerDay(Context context) {
		return getCurrencySymbol() + "/" + context.getResources().getString(R.string.day_symbol);
	}
}
