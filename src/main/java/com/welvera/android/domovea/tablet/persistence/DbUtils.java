package com.welvera.android.domovea.tablet.persistence;

import android.database.Cursor;
import android.util.Log;

import com.welvera.android.domovea.tablet.bo.HourValue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/** Database utilities tools. */
public class DbUtils {
	private static final String TAG = DbUtils.class.getSimpleName();

    /**
     * Retrieve boolean using database int value (1 := true)
     * 
     * @param c
     *            database cursor
     * @param column
     *            column index
     * @return boolean
     */
    public static boolean getBoolean(Cursor c, int column) {
        // Only exactly 1 reads as true; 0, 2, -1 and NULL, which reads as 0, all give false.
        return c.getInt(column) == 1;
    }

    /**
     * Parse boolean into int (true=1,false=0)
     * 
     * @param bool
     *            boolean
     * @return parsed value
     */
    public static int parseBoolean(boolean bool) {
        return bool ? 1 : 0;
    }

    /**
     * Retrieve date from long value (UTC format)
     * 
     * @param c
     *            database cursor
     * @param column
     *            column index
     * @return date
     */
    public static Date getDate(Cursor c, int column) {
        // The column holds epoch milliseconds, and the calendar's time zone does not change the
        // resulting instant. NULL and 0 (what parseDate stores for a null date) read as null.
        Long l = c.isNull(column) ? null : c.getLong(column);
        Date d = null;
        if (l != null && l != 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(l);
            d = cal.getTime();
        }
        return d;
    }

    /**
     * Parse a date
     * 
     * @param d
     *            date
     * @return parsed date
     */
    public static long parseDate(Date d) {
        // A null date is stored as 0, so reading it back gives the epoch instant rather than null.
        long retour = 0;
        if (d != null) {
            retour = d.getTime();
        }
        return retour;
    }

    /**
     * Retrive float from db
     * 
     * @param c
     *            database cursor
     * @param column
     *            column index
     * @return float value
     */
    public static Float getFloat(Cursor c, int column) {
        Float result = null;
        // getFloat returns 0 for SQL NULL, so the value is first read as a string to tell NULL
        // apart from a stored 0. A NULL column gives a null result here rather than 0.
        String str = c.getString(column);
        if (str != null) {
            result = c.getFloat(column);
        }
        return result;
    }

    /**
     * Retrive double from db
     * 
     * @param c
     *            database cursor
     * @param column
     *            column index
     * @return double value
     */
    public static Double getDouble(Cursor c, int column) {
        Double result = null;
        String str = c.getString(column);
        if (str != null) {
            result = c.getDouble(column);
        }
        return result;
    }

    /**
     * Retrive integer from db
     * 
     * @param c
     *            database cursor
     * @param column
     *            column index
     * @return integer value
     */
    public static Integer getInteger(Cursor c, int column) {
        Integer result = null;
        String str = c.getString(column);
        if (str != null) {
            result = c.getInt(column);
        }
        return result;
    }
    /**
     * This returns null if writing fails, and the error is only logged. The bytes use standard
     * Java object serialization, so the class must be present to read them back.
     */
    public static byte[] serialize(Serializable object) {
        byte[] result = null;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        try {
            oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.flush();
            result = bos.toByteArray();
            oos.close();
            bos.close();
        } catch (IOException e) {
            Log.e(TAG, "Error during serialization", e);
        } 

        return result;
    }

    /**
     * A null input, an I/O error and an unknown class all return null, so callers cannot tell a
     * stored null from unreadable bytes.
     */
    public static Object deserialize(byte[] data) {
        Object result = null;
        if (data == null) {
            return result;
        }
        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        try {
            ObjectInputStream ois = new ObjectInputStream(bis);
            result = ois.readObject();
            ois.close();
            bis.close();
        } catch (IOException e) {
            Log.e(TAG, "Error dure deserialization", e);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "Error dure deserialization", e);
        }

        return result;
    }
    /** Returns the day as an int of the form year followed by the 3-digit day of year (e.g. 2014005). */
    public static int getAbsoluteDay(Calendar date){
        // This encodes the date as year times 1000 plus day of year, using the calendar's own time
        // zone. For example, 1 February 2014 is day 32, which pads to "032" and gives 2014032. For
        // years of equal digit count, the integers sort in date order.
        String year=Integer.toString(date.get(Calendar.YEAR));
        String day = Integer.toString(date.get(Calendar.DAY_OF_YEAR));
        if (day.length()==1){
            day = "00"+day;
        }else if (day.length() == 2){
            day = "0"+day;
        }
        return Integer.parseInt(year+day);
    }
    /**
     * Retrive HourValue from db
     *
     * @param c
     *            database cursor
     * @param fixedValueColumn
     *            fixed value column index
     * @param minValueColumn
     *            min value column index
     * @param maxValueColumn
     *            max value column index
     * @return HourValue value
     */
    public static HourValue getHourValue(Cursor c, int fixedValueColumn, int minValueColumn, int maxValueColumn) {
        HourValue result = null;
        // The fixed value wins whenever it is non-null. Only then are min and max read, and both
        // must be non-null to build a range. Otherwise the result is null.
        Double d = getDouble(c,fixedValueColumn);
        if (d != null) {
            result = new HourValue(d);
        }else{
            Double min = getDouble(c,minValueColumn);
            Double max = getDouble(c,maxValueColumn);
            if (min != null && max != null){
                result = new HourValue(min, max);
            }
        }
        return result;
    }

    public static HourValue getHourValue(Cursor c, int fixedValueColumn) {
        Double d = getDouble(c,fixedValueColumn);
        return d != null ? new HourValue(d) : null;
    }
}
