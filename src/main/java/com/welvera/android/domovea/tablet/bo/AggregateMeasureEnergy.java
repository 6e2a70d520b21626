package com.welvera.android.domovea.tablet.bo;

import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;

/**
 * Consumption and cost summed over a period. A null value means no data, which is not the same
 * as 0.
 */
public class AggregateMeasureEnergy {

	public Double consumption;
	public Double cost;
	public MeasureHistoryType measureHistoryType;

	public AggregateMeasureEnergy() {
	}

	/**
	 * Returns a new aggregate holding the sums of this one and other. A null value is left out of
	 * a sum (null + x = x), and a null other gives a copy of this one.
	 */
	public AggregateMeasureEnergy add(AggregateMeasureEnergy other) {
		AggregateMeasureEnergy result = new AggregateMeasureEnergy();
		result.measureHistoryType = measureHistoryType;
		result.consumption = consumption;
		result.cost = cost;
		if (other != null) {
			result.consumption = sum(consumption, other.consumption);
			result.cost = sum(cost, other.cost);
		}
		return result;
	}

	private static Double sum(Double a, Double b) {
		Double result;
		if (a == null) {
			result = b;
		} else if (b == null) {
			result = a;
		} else {
			result = a + b;
		}
		return result;
	}

}
