package com.welvera.android.domovea.tablet.ui.common.support.view.calendar;

import android.graphics.Color;
import android.view.View;

import java.util.Date;

/**
 * Mutable data for one calendar cell; its colour strip is fully transparent unless the field is
 * set.
 */
public class CalendarDayModel {
    public int color = Color.argb(0, 0, 0, 0);
    public Date date;
    public View.OnClickListener cellOnClickListener;
    public boolean isSelected;
    public int backgroundResourceId;
}
