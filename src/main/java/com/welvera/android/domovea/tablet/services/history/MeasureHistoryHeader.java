/*
 * Describes one measure history by record id, start and optional end date, device, property,
 * subscription and measure type, and tests dates against that range. Both constructors copy the
 * device, property, subscription and type from a DeviceProperty. The second constructor also takes
 * the record id and parses the record's ISO 8601 date as the start.
 */
package com.welvera.android.domovea.tablet.services.history;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceProperty;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory;

import com.welvera.android.domovea.tablet.connector.common.ISO8601Util;
import com.welvera.android.domovea.tablet.utils.CalendarUtils;
import com.welvera.open.client.utils.ISOParseException;

import java.util.Calendar;

/**
 * Header of a history measure or energy but without any value
 *
 */
public class MeasureHistoryHeader
{

	public final int id;
	public final Calendar startDate;
	/**
	 * Neither constructor sets this field; while it is null, both containsDate checks treat the
	 * range as open-ended.
	 */
	public Calendar endDate;

	public MeasureHistoryType type;
	
	public final String deviceUrn;
	public final int propertyId;
	public final int subscriptionId;


	public MeasureHistoryHeader(DeviceProperty deviceProperty)
	{
		// Without a history record, the id is -1 and there is no start date.
		this.id = -1;
		this.startDate = null ;
		this.deviceUrn = deviceProperty.DeviceUrn;
		this.propertyId = deviceProperty.Id;
		// getById returns null for an unmapped PropertyDataType, so type may be null.
		this.type = MeasureHistoryType.getById(deviceProperty.PropertyDataType);
		this.subscriptionId = deviceProperty.SubscriptionId;
	}

	public MeasureHistoryHeader(MeasureHistory history, DeviceProperty deviceProperty) throws ISOParseException
	{
		super();
		this.id = history.Id;
		this.startDate = ISO8601Util.parseDateISO8601(history.HistoryDate);
		this.deviceUrn = deviceProperty.DeviceUrn;
		this.propertyId = deviceProperty.Id;
		this.type = MeasureHistoryType.getById(deviceProperty.PropertyDataType);
		this.subscriptionId = deviceProperty.SubscriptionId;
	}

	/**
	 * Does the measure contains this date ? <startDate,endDate[
	 * @param date
	 */
	public boolean containsDate(Calendar date)
	{
		// The sameDay test lets a time earlier on the start day still match, while endDate itself
		// is excluded because before is strict.
		return (date.after(startDate) || CalendarUtils.sameDay(date, startDate))
				&&
				(endDate==null ||  date.before(endDate));
	}
	
	/**
	 * Does the measure contains this date ? [startDate,endDate]
	 * @param date
	 */
	public boolean containsDateInclusive(Calendar date)
	{
		return (date.after(startDate) || CalendarUtils.sameDay(date, startDate))
				&&
				(endDate==null ||  date.before(endDate) || CalendarUtils.sameDay(date, endDate));
	}

	
	/**
	 * Does this history is contained in the given interval ?  ], [
	 * @param startFilterDate
	 * @param endFilterDate
	 * @return
	 */
	public boolean isContained(Calendar startFilterDate,
			Calendar endFilterDate) {
		// Both bounds are strict, and endDate is dereferenced, so setEndDate must be called first;
		// a history that starts exactly at startFilterDate is not contained.
		return startDate.after(startFilterDate) && startDate.before(endFilterDate)
				&&
				endDate.after(startFilterDate) && endDate.before(endFilterDate);
	}

	public void setEndDate(Calendar endDate)
	{
		this.endDate = endDate;
	}
	
}
