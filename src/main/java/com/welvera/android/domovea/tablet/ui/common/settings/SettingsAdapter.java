/*
 * Backs a plain settings list in which each row shows a label and runs its own action when tapped.
 * Rows come from a caller-owned list of SettingsViewModel objects, with the list position used as
 * the item id. Row views are recycled through a view holder kept in the view's tag. The same
 * adapter is also the list's item click listener, so tapping a row looks up that row's model and
 * runs its Runnable.
 */
package com.welvera.android.domovea.tablet.ui.common.settings;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;

import java.util.List;

public class SettingsAdapter extends DomoveaAdapter implements AdapterView.OnItemClickListener
{
    // tag
    private static final String TAG = SettingsAdapter.class.getSimpleName();

    // model
    private final List<SettingsViewModel> settingsViewModelList;

    // constructor
    public SettingsAdapter(Context context, List<SettingsViewModel> settingsViewModelList)
    {
        super(context);
        // The list is kept by reference, so changes the caller makes to it show up here only after
        // the list view redraws.
        this.settingsViewModelList = settingsViewModelList;
    }

    @Override
    public int getCount()
    {
        // A null list passed to the constructor makes this throw, so callers must supply a list
        // before the adapter is attached.
        return settingsViewModelList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return settingsViewModelList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        SettingsViewHolder settingsHolder;

        // A null convertView means no recycled row is available, so a row is inflated and its
        // holder stored in the tag; later calls reuse the tag and skip findViewById.
        if (convertView == null)
        {
            settingsHolder = new SettingsViewHolder();
            convertView = inflater.inflate(R.layout.common_settings_settings_settings, null);
            settingsHolder.displayName = (TextView) convertView.findViewById(R.id.display_name);
            convertView.setTag(settingsHolder);
        }
        else
        {
            settingsHolder = (SettingsViewHolder) convertView.getTag();
        }

        SettingsViewModel settings = settingsViewModelList.get(position);

        settingsHolder.displayName.setText(settings.displayName);

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id)
    {
        // The action runs on the thread that delivers the click, so long work inside it holds up
        // the list until it returns.
        Runnable action = settingsViewModelList.get(position).action;
        if (action != null)
        {
            action.run();
        }
        else
        {
            // A row with a null action is still shown and clickable; tapping it only logs a
            // warning.
            Log.w(TAG, "SettingsAdapter : No action defined for position : " + position);
        }
    }

    // models
    public static class SettingsViewModel
    {
        public String displayName;
        public Runnable action;

        public SettingsViewModel(String displayName, Runnable action)
        {
            this.displayName = displayName;
            this.action = action;
        }
    }

    /**
     * Caches the label view of a recycled row so getView does not search the layout again.
     */
    public static class SettingsViewHolder
    {
        public TextView displayName;
    }
}
