/*
 * Settings for comparing a measure: a comparison mode, a reference type that decides how the
 * reference date is found, fixed or sliding date options, and up to two devices with property ids
 * to compare. getComparisonDate turns the current date into that reference date.
 */
package com.welvera.android.domovea.tablet.bo;

import java.util.Calendar;

public class MeasureConfiguration {
    public int id;

    public ComparisonModeEnum mode = ComparisonModeEnum.NONE;

    public ReferenceTypeEnum referenceType = ReferenceTypeEnum.NONE;

    public Calendar fixedDate;
    public SlidingDayTypeEnum slidingDayType;
    public int slidingDays;
    public boolean alignDays;

    public DataObject comparisonDevice1;
    public DataObject comparisonDevice2;
    public Integer comparisonPropertyId1;
    public Integer comparisonPropertyId2;

    /**
     * FIXED returns fixedDate itself and NONE returns current itself, not copies, so changing the
     * result changes those objects; SLIDING works on a clone. Any other reference type gives null.
     */
    public Calendar getComparisonDate(Calendar current) {
        Calendar res = null;
        if (referenceType == ReferenceTypeEnum.FIXED) {
            res = fixedDate;
        } else if (referenceType == ReferenceTypeEnum.NONE) {
            res = current;
        } else if (referenceType == ReferenceTypeEnum.SLIDING) {
            res = (Calendar) current.clone();
            // slidingDayType must be set when the reference is SLIDING, or this switch throws
            // NullPointerException.
            switch (slidingDayType) {
                case DAY:
                    res.add(Calendar.DAY_OF_YEAR, -1);
                    break;
                case WEEK:
                    res.add(Calendar.WEEK_OF_YEAR, -1);
                    break;
                // A month counts as four weeks and a year as 52 weeks, so a year back from a
                // Monday lands on the Monday 364 days earlier.
                case MONTH:
                    res.add(Calendar.WEEK_OF_YEAR, -4);
                    break;
                case YEAR:
                    res.add(Calendar.WEEK_OF_YEAR, -52);
                    break;
                // For example, slidingDays 10 moves the date back ten days, crossing month or year
                // boundaries as needed.
                case CUSTOM: // in days
                    res.add(Calendar.DAY_OF_YEAR, -slidingDays);
                    break;
                default:
                    break;
            }
        }
        return res;
    }
}
