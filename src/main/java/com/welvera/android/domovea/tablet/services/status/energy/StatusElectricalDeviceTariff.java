/*
 * Plain data holder pairing an energy value with tariff identifiers.
 */
package com.welvera.android.domovea.tablet.services.status.energy;

public class StatusElectricalDeviceTariff {
	public Double energy;
	public int tariffId;

    public Boolean isDomoveaTariff;
	public int domoveaTariffId;
}
