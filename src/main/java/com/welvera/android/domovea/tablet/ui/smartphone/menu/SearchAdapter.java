/*
 * Feeds the menu search box its results. The Filter searches the default group through itemService
 * and keeps only results whose type the shortcut settings allow, and publishResults puts that list
 * in objectList and refreshes the view. getCount and getItem read objectList instead of
 * ArrayAdapter's own storage. A row click runs the given DataObjectAction, then writes the last
 * query back into the edit text with the cursor at its end.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.menu;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.support.tools.DataObjectAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Manage search result.
 */
public class SearchAdapter extends ArrayAdapter<DataObject> implements AdapterView.OnItemClickListener {

	@SuppressWarnings("UnusedDeclaration")
	private static final String TAG = SearchAdapter.class.getSimpleName();
	
	/**
	 * publishResults replaces this list; a null search publishes null, because results.values is
	 * never set in that branch.
	 */
	public List<DataObject> objectList = new ArrayList<>();
	
	private final ItemsService itemService;
	private final SettingsService settingsService;
	
	private Filter searchFilter;
	private final EditText editText;
	private final DataObjectAction clickAction;
	private CharSequence lastSearch;
	
	
	
	public SearchAdapter(Manager manager, int textViewResourceId, DataObjectAction clickAction, EditText editText){
		// The manager is passed as the adapter's Context.
		super(manager, textViewResourceId);
		this.editText = editText;
		
		//Services
		itemService = manager.getBusinessService(ItemsService.class);
		settingsService = manager.getBusinessService(SettingsService.class);
		
		this.clickAction = clickAction;
	}	

	
	@Override
	public int getCount() {
		// Reports zero rows while objectList is null after a null search.
		return objectList == null ? 0 : objectList.size();
	}

	@Override
	public DataObject getItem(int position) {
		return objectList.get(position);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DataObject item =  getItem(position);
		if(item == null) throw new IllegalStateException("item is null. We call DevicesActivity with a null value in DataObject extra");
		clickAction.run(item);
		
		// Writes the last query back with the cursor at its end; after searching "lamp" the
		// selection lands at index 4.
		editText.setText(lastSearch);
		editText.setSelection(editText.length());
	}
	
	@Override
	public Filter getFilter() {
		// Created on first use and reused for every query.
		if (searchFilter == null) {
			searchFilter = new SearchFilter();
		}
		
		return searchFilter;
	}
	
	/**
	 * Filter for the list view
	 */
	private class SearchFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence search) {
			// Saved on the filter's worker thread so that onItemClick can restore it later.
			lastSearch = search;
			FilterResults results = new FilterResults();
			if (search != null) {
				int defaultGroup = 0;
				try {
					// When not connected, the search runs with group id 0.
					defaultGroup = settingsService.getDefaultGroupId();
				} catch (NotConnectedException e) { }
				
				List<DataObject> searchResults = itemService.search(search.toString(), defaultGroup);
				List<DataObject> objects = new ArrayList<>();

				// The devices shortcut allows every type; each other shortcut allows only its own
				// type. With only the cameras shortcut on, type 5 results stay and the others are
				// dropped. Security devices are tested first and fall through to the type checks
				// when security is not allowed, and results of any other type are always dropped.
				boolean isCameraAllowed = settingsService.showDevicesShortcut() || settingsService.showCamerasShortcut();
				boolean isDeviceAllowed = settingsService.showDevicesShortcut();
				boolean isSecurityAllowed = settingsService.showDevicesShortcut() || settingsService.showSecurityShortcut();
				boolean isSequenceAllowed = settingsService.showDevicesShortcut() || settingsService.showAutomationsShortcut();

				// Object types: 4 and 1 are devices, 5 cameras, 2 sequences
				for (DataObject dataObject : searchResults) {
					if (dataObject.isSecurityDevice() && isSecurityAllowed) {
						objects.add(dataObject);
					} else if (dataObject.dataObjectType == 4 || dataObject.dataObjectType == 1) {
						if (isDeviceAllowed) {
							objects.add(dataObject);
						}
					} else if (dataObject.dataObjectType == 5) {
						if (isCameraAllowed) {
							objects.add(dataObject);
						}
					} else if (dataObject.dataObjectType == 2) {
						if (isSequenceAllowed) {
							objects.add(dataObject);
						}
					}
				}
				
				results.count = objects.size();
				results.values = objects;
				
			} else {
				//No search
				results.count = 0;
			}
			
			return results;
		}

		@Override
		protected void publishResults(CharSequence search, FilterResults results) {
			// This runs on the UI thread and takes whatever performFiltering stored, which is null
			// for a null search.
			objectList = (List<DataObject>) results.values;
			notifyDataSetChanged();
		}	
	}
}
