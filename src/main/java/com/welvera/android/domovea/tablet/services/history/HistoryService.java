/*
 * Declares the history service: initialization, energy and measure history for a device on one
 * date or over a range, tariffs, measure configuration and subscriptions. It extends the history
 * listener, so an implementation also receives tariff and subscription callbacks. It also extends
 * the subset listener manager keyed by Integer, which handles history status subscriptions. Most
 * lookups throw NotConnectedException; the initialization, last-synthesis,
 * getSubscriptionForDevice and clear methods declare none.
 */
package com.welvera.android.domovea.tablet.services.history;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.Subscription;

import android.util.SparseArray;

import com.welvera.android.domovea.tablet.bo.AggregateMeasureEnergy;
import com.welvera.android.domovea.tablet.bo.DailyMeasureEnergyHistory;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.MeasureConfiguration;
import com.welvera.android.domovea.tablet.bo.MeasureHistory;
import com.welvera.android.domovea.tablet.bo.SubscriptionHistory;
import com.welvera.android.domovea.tablet.bo.Tariff;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.SubsetListenerManager;
import com.welvera.android.domovea.tablet.services.history.status.AbstractStatusHistory;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public interface HistoryService extends HistoryListener, SubsetListenerManager<Integer, AbstractStatusHistory>
{	
	void init();
	void checkInit();	
	boolean isInitialized();

	MultiEnergySynthesis getLastEnergySynthesis();

	void setLastEnergySynthesis(MultiEnergySynthesis multiEnergySynthesis);

	/**
	 * Returns historical values between startDate and endDate.
	 * @throws NotConnectedException
	 */
	HashMap<Integer, DailyMeasureEnergyHistory> getEnergyHistory(MeasureHistoryType type, UnitEnum unit, Device device,
			Calendar startDate, Calendar endDate) throws NotConnectedException;

	/**
	 * A call with no tariff ids resolves to this fixed-arity overload rather than to the varargs
	 * one below, because Java tries fixed-arity methods first.
	 */
	DailyMeasureEnergyHistory getEnergyHistory(MeasureHistoryType type, UnitEnum unit, Device device, Calendar date) throws NotConnectedException;

	DailyMeasureEnergyHistory getEnergyHistory(MeasureHistoryType type, UnitEnum unit, Device device, Calendar date, int... tariffIds)
			throws NotConnectedException;

	/**
	 * Unlike the other energy lookups, this one takes device URNs and tariff ids as lists and
	 * returns one aggregate instead of a map.
	 */
	AggregateMeasureEnergy getEnergyHistoryForDates(MeasureHistoryType type, UnitEnum unit, List<String> listUrnDevice, 
			Calendar startDate, Calendar endDate, List<Integer> tariffsIds)
			throws NotConnectedException;
	
	/**
	 * By the same rule, a range call without tariff ids picks the fixed-arity range overload
	 * declared above.
	 */
	HashMap<Integer, DailyMeasureEnergyHistory> getEnergyHistory(MeasureHistoryType type, UnitEnum unit, Device device,
			Calendar startDate, Calendar endDate, int... tariffIds) throws NotConnectedException;
	
	HashMap<Integer, MeasureHistory> getHistory(MeasureHistoryType type, UnitEnum unit, Device device, Calendar startDate, Calendar endDate)
			throws NotConnectedException;

	MeasureHistory getHistory(MeasureHistoryType type, UnitEnum unit, Device device, Calendar startDate) throws NotConnectedException;

	AggregateMeasureEnergy getPartialEnergyHistory(MeasureHistoryType type, UnitEnum unit, Device device, Calendar startDate) throws NotConnectedException;

	void setMeasureConfiguration(MeasureHistoryType type, MeasureConfiguration measureConfiguration) throws NotConnectedException;

	MeasureConfiguration getMeasureConfiguration(MeasureHistoryType type, DataObject dataObject) throws NotConnectedException;

	/**
	 * Tariff here and in the methods below is the app's own bo.Tariff, not the ContractsV2 Tariff
	 * passed to the listener callbacks.
	 */
	SparseArray<List<Tariff>> getTariffIdListByHour(Device device, Calendar startDate) throws NotConnectedException;

	List<Tariff> getTariffList(Device dataObject) throws NotConnectedException;

	List<Tariff> getTariffList() throws NotConnectedException;
	
	Tariff getTariffById(int tariffId) throws NotConnectedException;

	Tariff getTariff(Device dataObject)	throws NotConnectedException;

	Tariff getDeviceFirstTariff(Device dataObject) throws NotConnectedException;
	
	void updateTariffCost(int tariffId, double tariffCostKWH, Calendar statDate)
					throws NotConnectedException;

	/**
	 * Returns the ContractsV2 Subscription, the same type passed to onSubscriptionModified.
	 */
	Subscription getSubscriptionForDevice(Device device);
	List<SubscriptionHistory> getSubscriptionHistoriesById(Device dataObject) throws NotConnectedException;
	
	void clear();
}
