/*
 * Declares the read-only view of a chart axis: measure bounds, their chart positions, an optional
 * reference value, Y labels keyed by chart position, and the display unit.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.scale;

import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.Map;

public interface Scale {

    double getMinMeasure();

    double getMaxMeasure();

    Double getRefMeasure();

    double getMinGraphValue();

    double getMaxGraphValue();

	Double getRefGraphValue();

	Map<Integer, String> getYLabelMap();

	/**
	 * Retourne l'unité à afficher.
	 * @return l'unité d'affichage.
	 */
	UnitEnum getDisplayUnit();

}
