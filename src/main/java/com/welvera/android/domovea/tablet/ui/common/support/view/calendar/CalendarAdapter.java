/*
 * Supplies a fixed grid of 42 day cells, 7 columns by 6 rows, from a CalendarModel. Each cell
 * shows the day of the month, a colour strip, a click listener, a background and, when enabled, a
 * black and white selection highlight, all taken from its CalendarDayModel. setModel replaces the
 * model and notifies observers; CalendarView listens for this and redraws. Every model getter
 * needs setModel to have been called first.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CalendarAdapter extends DomoveaAdapter {

    public static final int NB_COL = 7;
    public static final int NB_ROW = 6;

    private final SimpleDateFormat sdf;
    private CalendarModel model;
    /**
     * When false, getView leaves the date's text colour and background as the layout inflated
     * them.
     */
    private final boolean selectedDateActivated;

    public CalendarAdapter(Context context, boolean selectedDateActivated) {
        super(context);
        // "d" prints the day of the month without a leading zero, for example 5.
        sdf = new SimpleDateFormat("d");
        this.selectedDateActivated = selectedDateActivated;
    }

    public void setModel(CalendarModel model) {
        this.model = model;
        notifyDataSetChanged();
    }

    public Calendar getCurrentCalendar() {
        return model.currentMonth;
    }

    public boolean isNextMonthEnabled(){
        return model.isNextMonthEnabled;
    }

    public boolean isPreviousMonthEnabled(){
        return model.isPreviousMonthEnabled;
    }

    public CalendarModel.AnimType getAnimType(){
        return model.animType;
    }

    @Override
    public int getCount() {
        return NB_COL * NB_ROW;
    }

    @Override
    public Object getItem(int position) {
        // The flat position maps to [row][column]: position 10 gives row 1, column 3. cellModel
        // must therefore have 6 rows of 7 cells.
        return model.cellModel[position / 7][position % 7];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CellHolder holder;

        // A recycled cell keeps its views in a holder tag, so they are looked up only when the
        // cell is first inflated.
        if (convertView == null) {
            holder = new CellHolder();
            convertView = inflater.inflate(R.layout.common_support_view_calendarcell, null);
            holder.dateView = (TextView) convertView.findViewById(R.id.date);
            holder.colorView = convertView.findViewById(R.id.color);
            convertView.setTag(holder);
        } else {
            holder = (CellHolder) convertView.getTag();
        }

        CalendarDayModel model = (CalendarDayModel) getItem(position);
        holder.dateView.setText(sdf.format(model.date));

        // Selected cells get white text on black; the others get black text on a transparent
        // background.
        if(selectedDateActivated){
            holder.dateView.setTextColor(model.isSelected ? Color.WHITE : Color.BLACK);
            holder.dateView.setBackgroundColor(model.isSelected ? Color.BLACK : Color.TRANSPARENT);
        }

        holder.colorView.setBackgroundColor(model.color);
        convertView.setOnClickListener(model.cellOnClickListener);
        convertView.setBackgroundResource(model.backgroundResourceId);
        return convertView;
    }

    private static class CellHolder {
        TextView dateView;
        View colorView;
    }
}
