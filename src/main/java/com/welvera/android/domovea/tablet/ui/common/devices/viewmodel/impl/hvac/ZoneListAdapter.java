/*
 * Feeds a list view with rows built from zone models, each showing a name, a temperature and two
 * optional icons. setZones replaces the adapter's own copy of the models and tells the list to
 * refresh. getView inflates a row once, stores its views in a CellHolder tag, and on reuse reads
 * them back from the tag. A null image id hides that icon, so every row shows only the icons its
 * zone provides.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;

import java.util.ArrayList;
import java.util.List;

public class ZoneListAdapter extends BaseAdapter {
	
	public static class CellHolder
	{
		public TextView nameView;
		public ImageView stateView;
		
		public ImageView hvacModeView;
		
		public TextView temperatureView;
		
	}
	
	private final LayoutInflater inflater;
	
	/**
	 * Holds a copy of the caller's list, so changes to that list show only after another setZones
	 * call.
	 */
	private final List<ZoneModel> zones = new ArrayList<ZoneModel>();
	
	public void setZones(final List<ZoneModel> _zones)
	{
		// Clearing first makes the call replace the contents instead of appending to them; a null
		// list throws in addAll after the clear, leaving the adapter empty.
		zones.clear();
		zones.addAll(_zones);
		// Without this the list view keeps showing the old rows and count.
		notifyDataSetChanged();
	}
	
	public ZoneListAdapter(final LayoutInflater inflater)
	{
		this.inflater = inflater;
	}

	@Override
	public int getCount() {
		return zones.size();
	}

	@Override
	public Object getItem(int position) {
		return zones.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, so it does not follow a zone when setZones reorders the
		// list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CellHolder statusPartViewHolder;
		// A null convertView means a new row; otherwise the recycled row's tag is the CellHolder
		// set below.
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.common_devices_viewmodel_impl_global_mode_selector_zonepart, null);
			statusPartViewHolder = new CellHolder();
			
			statusPartViewHolder.nameView = (TextView) convertView.findViewById(R.id.zone_name);
			statusPartViewHolder.stateView = (ImageView) convertView.findViewById(R.id.zone_state);
			statusPartViewHolder.hvacModeView = (ImageView) convertView.findViewById(R.id.zone_havc_mode);
			statusPartViewHolder.temperatureView = (TextView) convertView.findViewById(R.id.zone_temperature);
			
			convertView.setTag(statusPartViewHolder);
		} else
		{
			statusPartViewHolder = (CellHolder) convertView.getTag();
		}
		
		final ZoneModel zone = zones.get(position);
		statusPartViewHolder.nameView.setText(zone.name);
		statusPartViewHolder.temperatureView.setText(zone.temperature);
		
		final Integer zoneStateImageId = zone.zoneStateImageId;
		if(zoneStateImageId == null)
		{
			statusPartViewHolder.stateView.setVisibility(View.GONE);
		} else
		{
			// Visibility is set again because a recycled row may have been hidden for an earlier
			// zone with no state icon.
			statusPartViewHolder.stateView.setVisibility(View.VISIBLE);
			statusPartViewHolder.stateView.setImageResource(zoneStateImageId);
		}
		
		final Integer zoneHvacModeImageId = zone.zoneHvacModeImageId;
		if(zoneHvacModeImageId == null)
		{
			statusPartViewHolder.hvacModeView.setVisibility(View.GONE);
		} else
		{
			// The same reset as for the state icon, for rows whose mode icon was hidden before.
			statusPartViewHolder.hvacModeView.setVisibility(View.VISIBLE);
			statusPartViewHolder.hvacModeView.setImageResource(zoneHvacModeImageId);
		}
		
		
		return convertView;
	}

}
