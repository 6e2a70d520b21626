package com.welvera.android.domovea.tablet.ui.common.support.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewSwitcher;

/**
 * A ViewSwitcher that passes every touch event it sees to one OnTouchListener and takes over the
 * gesture whenever that listener returns true.
 */
public class CalendarViewSwitcher extends ViewSwitcher{

    private View.OnTouchListener listener;
    
    public CalendarViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarViewSwitcher(Context context) {
        super(context);
    }
    
    public void setCalendarViewListener(View.OnTouchListener l){
        listener = l;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The listener must be set before the first touch arrives; the switcher intercepts exactly
        // when the listener returns true.
        return listener.onTouch(this, ev);
    }
    
    
    
}
