/*
 * List adapter that shows each week model as a colored swatch with its localized name, and also
 * acts as the list's item click listener. getView reuses row views through a ViewHolder that keeps
 * the row's own swatch drawable and text view. A click looks up the week model at the clicked
 * position and passes it to the ChooseWeekModelAction given at construction.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.automation;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.timeprogram.model.WeekModel;
import com.welvera.android.domovea.tablet.ui.common.automation.utils.LocalizationUtils;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;

import java.util.List;

/**
 * List week model as color + name
 */
public class ChooseWeekModelAdapter extends DomoveaAdapter implements AdapterView.OnItemClickListener {

    private static final String TAG = ChooseWeekModelAdapter.class.getSimpleName();
    /**
     * Held by reference, so getView and onItemClick index the same list the caller passed in.
     */
    private final List<WeekModel> weekModelList;
    private final ChooseWeekModelAction chooseWeekModelAction;

    public ChooseWeekModelAdapter(Context context, List<WeekModel> weekModelList,
            ChooseWeekModelAction chooseWeekModelAction) {
        super(context);
        this.weekModelList = weekModelList;
        this.chooseWeekModelAction = chooseWeekModelAction;
    }

    @Override
    public int getCount() {
        return weekModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return weekModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.smartphone_automation_chooseweekmodel_list_item, null);

            viewHolder = new ViewHolder();
            // mutate gives this row its own drawable state, so setting one row's color does not
            // change the swatch of other rows that share the same background.
            viewHolder.color = (GradientDrawable) convertView.findViewById(R.id.color_view).getBackground().mutate();
            viewHolder.text = (TextView) convertView.findViewById(R.id.text_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final WeekModel weekModel = (WeekModel) getItem(position);
        // Recycled rows are recolored and relabeled on every call, so no values from an earlier
        // position remain.
        viewHolder.color.setColor(weekModel.weekColor);
        viewHolder.text.setText(LocalizationUtils.getDefaultWeekModelName(ctx, weekModel.name));

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // With no action set, a click only logs a warning.
        if (chooseWeekModelAction != null) {
            WeekModel weekModel = (WeekModel) getItem(position);
            chooseWeekModelAction.run(weekModel);
        } else {
            Log.w(TAG, "chooseWeekModelAction not defined");
        }
    }

    /**
     * Attached to each row view with setTag so recycled rows skip the findViewById lookups.
     */
    public class ViewHolder {
        public GradientDrawable color;
        public TextView text;
    }
}
