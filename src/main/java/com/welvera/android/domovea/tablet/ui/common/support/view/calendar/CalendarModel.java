/*
 * Mutable data for one displayed month: day cells as [row][column], arrow and swipe flags, the
 * title month and the slide direction.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view.calendar;

import java.util.Calendar;

public class CalendarModel {

    public static enum AnimType {NONE, INCREASING, DECREASING}

    public CalendarDayModel[][] cellModel;
    public boolean isNextMonthEnabled;
    public boolean isPreviousMonthEnabled;
    public Calendar currentMonth;
    public AnimType animType;
}
