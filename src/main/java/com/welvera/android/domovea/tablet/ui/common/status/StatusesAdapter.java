/*
 * Feeds a list of house statuses to a list view and handles taps on them. The adapter keeps its
 * own copy of the model list, refilled by setModel, which also notifies the list. Each row shows
 * the status label, an icon loaded asynchronously through the model's IconUtils and a check mark
 * when selected, with a single view type and views recycled through a tag holder. A tap starts the
 * row's command on a new thread and then posts the goBack runnable.
 */
package com.welvera.android.domovea.tablet.ui.common.status;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;

import java.util.ArrayList;
import java.util.List;

public class StatusesAdapter extends DomoveaAdapter implements ListAdapter, AdapterView.OnItemClickListener
{
    // runnables
    private final Runnable goBack;

    // models
    private final List<HouseStatusModel> dataObjectList = new ArrayList<HouseStatusModel>();

    public StatusesAdapter(Context context, Runnable goBack)
    {
        super(context);
        this.goBack = goBack;
    }

    public void setModel(List<HouseStatusModel> model)
    {
        this.dataObjectList.clear();
        // The contents are copied into this adapter's own list, so later changes to the caller's
        // list are not seen until setModel is called again.
        this.dataObjectList.addAll(model);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return dataObjectList.size();
    }

    @Override
    public Object getItem(int i)
    {
        return dataObjectList.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public int getItemViewType(int i)
    {
        // Every row uses the same layout, so one view type lets any recycled row be reused at any
        // position.
        return 0;
    }

    @Override
    public int getViewTypeCount()
    {
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CellHolder statusPartViewHolder;

        if (convertView == null)
        {
            // A row is inflated only when there is none to recycle; its three child views are
            // cached in a CellHolder stored in the tag.
            convertView = inflater.inflate(R.layout.smartphone_status_housestatus_cell, null);
            statusPartViewHolder = new CellHolder();
            statusPartViewHolder.nameView = (TextView) convertView.findViewById(R.id.house_status_name);
            statusPartViewHolder.imageView = (ImageView) convertView.findViewById(R.id.house_status_image);
            statusPartViewHolder.selectedView = (ImageView) convertView.findViewById(R.id.house_status_checked);
            convertView.setTag(statusPartViewHolder);
        }
        else
        {
            statusPartViewHolder = (CellHolder) convertView.getTag();
        }

        HouseStatusModel model = dataObjectList.get(position);
        statusPartViewHolder.nameView.setText(model.label);

        Integer imageId = model.defaultImageId;
        if (imageId == null)
        {
            statusPartViewHolder.imageView.setVisibility(View.GONE);
        }
        else
        {
            statusPartViewHolder.imageView.setVisibility(View.VISIBLE);
            // The icon loads asynchronously into a recycled ImageView, using the model's path and
            // its default image id.
            model.iconUtils.asyncloadDataObjectIcon(model.iconPath, model.defaultImageId, statusPartViewHolder.imageView);
        }
        // Both branches set the check mark's visibility, so a recycled row that was selected at
        // another position does not keep its check mark here.
        if (model.isSelected)
        {
            statusPartViewHolder.selectedView.setVisibility(View.VISIBLE);
            statusPartViewHolder.selectedView.setImageResource(R.drawable.buttons_b_boxcheckpic);
        }
        else
        {
            statusPartViewHolder.selectedView.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        HouseStatusModel model = dataObjectList.get(position);
        // The command runs on a new background thread, so the click returns at once and goBack
        // does not wait for the command to finish.
        new Thread(model.command).start();

        // new Handler() binds to the looper of the thread delivering the click, normally the main
        // thread, so goBack runs on a later pass of that loop, after this click handler returns.
        new Handler().post(goBack);
    }

    /**
     * Cached views of one row: the label, the status icon and the selected check mark.
     */
    public static class CellHolder
    {
        TextView nameView;
        ImageView imageView;
        ImageView selectedView;
    }
}
