/*
 * Keeps per-house choices for the energy screens in static maps: the selected tab keyed by house
 * id, and display and zoom modes keyed by a caller-supplied key joined with the house id. Values
 * last as long as the process and are shared by every caller. Each getter returns the caller's
 * default when nothing was stored.
 */
package com.welvera.android.domovea.tablet.ui.tablet.energy;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * Keeps the selected energy tab, display and zoom modes in memory, per house
 */
public class EnergyTabPrefHolder {

	/**
	 * These capacities are only initial sizes, and the maps grow as more houses or keys are
	 * stored.
	 */
	private static SparseArray<Integer> selectedTabs = new SparseArray<Integer>(4);
	private static HashMap<String, Boolean> selectedDisplayModes = new HashMap<>(12);
	private static HashMap<String, Integer> selectedZoomModes = new HashMap<>(12);

	// key_houseId
	public static final String FORMAT = "%s_%d";

	public static Integer getSelectedTab(int houseId, Integer defaultValue) {
		// A house with no stored tab gets null from SparseArray.get, so the default is kept, and
		// that default may itself be null.
		Integer selectedTab = selectedTabs.get(houseId);
		if(selectedTab != null) {
			defaultValue = selectedTab.intValue();
		}
		return defaultValue;
	}

	public static void setSelectedTab(int houseId, Integer selectedTabId) {
		EnergyTabPrefHolder.selectedTabs.put(houseId, selectedTabId);
	}
	
	public static boolean getDisplayMode(String key, int houseId, boolean defaultValue) {

		// The key and house id are joined by FORMAT, so key usage with house 3 gives the entry
		// usage_3; a getter and setter match only when given the same key.
		Boolean displayMode = selectedDisplayModes.get(String.format(FORMAT, key, houseId));
		if(displayMode != null) {
			defaultValue = displayMode.booleanValue();
		}
		return defaultValue;
	}

    public static void setDisplayMode(String key, int houseId, boolean isCostModeEnabled) {
		selectedDisplayModes.put(String.format(FORMAT, key, houseId), isCostModeEnabled);
	}

	public static void setZoomMode(String key, int houseId, int zoomMode) {
		selectedZoomModes.put(String.format(FORMAT, key, houseId), zoomMode);
	}

	public static int getZoomMode(String key, int houseId, int defaultZoomMode) {
		Integer zoomMode = selectedZoomModes.get(String.format(FORMAT, key, houseId));
		if(zoomMode != null) {
			defaultZoomMode = zoomMode;
		}
		return defaultZoomMode;
	}
}
