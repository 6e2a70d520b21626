package com.welvera.android.domovea.tablet.connector;

import com.welvera.android.domovea.tablet.bo.MeasureEnergyHistory;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;

import java.util.HashMap;
import java.util.Map;

/**
 * One day of raw energy values of a device property, as read from the server: each value is
 * keyed by its second since midnight.
 */
public class MeasureEnergyRawHistory {

    public int fkServerId;
    public int fileId;
    public String deviceUrn;
    public int devicePropertyId;
    public MeasureHistoryType type;
    public int year;
    /** Zero based month */
    public int month;
    public int day;
    public int dayOfYear;

    /** Raw values keyed by second since midnight */
    public Map<Integer, Double> values = new HashMap<Integer, Double>();

    /**
     * Stores a raw value.
     * 
     * @param secondsSinceMidnight second of the day of the value
     * @param value the value
     */
    public void setValue(int secondsSinceMidnight, double value) {
        values.put(secondsSinceMidnight, value);
    }

    /**
     * Builds a new daily history with this header and no hourly value nor cost: the hours and
     * their costs are null, so that only the hours filled afterwards count.
     * 
     * @return a new MeasureEnergyHistory
     */
    public MeasureEnergyHistory getMeasureEnergyHistory() {
        MeasureEnergyHistory history = new MeasureEnergyHistory();
        history.fkServerId = fkServerId;
        history.fileId = fileId;
        history.deviceUrn = deviceUrn;
        history.devicePropertyId = devicePropertyId;
        history.type = type;
        history.year = year;
        history.month = month;
        history.day = day;
        history.dayOfYear = dayOfYear;
        history.h0 = null;
        history.h1 = null;
        history.h2 = null;
        history.h3 = null;
        history.h4 = null;
        history.h5 = null;
        history.h6 = null;
        history.h7 = null;
        history.h8 = null;
        history.h9 = null;
        history.h10 = null;
        history.h11 = null;
        history.h12 = null;
        history.h13 = null;
        history.h14 = null;
        history.h15 = null;
        history.h16 = null;
        history.h17 = null;
        history.h18 = null;
        history.h19 = null;
        history.h20 = null;
        history.h21 = null;
        history.h22 = null;
        history.h23 = null;
        for (int hour = 0; hour < 24; hour++) {
            history.setCost(hour, null);
        }
        return history;
    }
}
