/*
 * Stores the bounds, reference, unit and label map that subclass constructors fill in, and exposes
 * them through Scale. The chart-position getters are worked out on each call by passing the stored
 * measures to ScaleUtils.getGraphValue, so subclasses only set measure values.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.scale.impl;

import com.welvera.android.domovea.tablet.ui.common.measure.scale.Scale;
import com.welvera.android.domovea.tablet.ui.common.measure.scale.ScaleUtils;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractScaleImpl implements Scale {

	protected double minMeasure;
	protected double maxMeasure;
	protected Double refMeasure;
	protected UnitEnum unit;
	
	/**
	 * The reference is final but the map is filled by subclass constructors, and the getter hands
	 * out this same map.
	 */
	protected final Map<Integer, String> yLabelMap = new HashMap<>();

	@Override
	public double getMinMeasure() {
		return minMeasure;
	}

	@Override
	public double getMaxMeasure() {
		return maxMeasure;
	}

	@Override
	public Double getRefMeasure() {
		return refMeasure;
	}

	@Override
	public Map<Integer, String> getYLabelMap() {
		return yLabelMap;
	}

	@Override
	public UnitEnum getDisplayUnit() {
		return this.unit;
	}

	@Override
	public double getMinGraphValue() {
		return ScaleUtils.getGraphValue(this.unit, this.minMeasure);
	}

	@Override
	public double getMaxGraphValue() {
		return ScaleUtils.getGraphValue(this.unit, this.maxMeasure);
	}
	
	/**
	 * refMeasure is null for linear units other than the two temperatures, and getGraphValue
	 * passes null through, so this can return null.
	 */
	@Override
	public Double getRefGraphValue() {
		return ScaleUtils.getGraphValue(this.unit, this.refMeasure);
	}
	
}
