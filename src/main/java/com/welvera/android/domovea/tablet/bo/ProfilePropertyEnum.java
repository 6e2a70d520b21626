/*
 * Lists the profile properties, each with the text name it is known by, and offers a lookup from
 * that text back to the constant. The lookup map is filled once in the static initializer from
 * values(), so any constant added to the list becomes findable without further code.
 */
package com.welvera.android.domovea.tablet.bo;

import java.util.HashMap;
import java.util.Map;

public enum ProfilePropertyEnum {

	/**
	 * Declaration order fixes each constant's ordinal, which Profile uses as its SparseArray key.
	 */
	AM_PM_MODE("AmPmMode"),
	ALLOW_SEQUENCE_EDITION("AllowSequenceEdition"),
	BACKGROUND_ID("BackgroundID"),
	CAMERAS_DASHBOARD("CamerasDashboard"),
	CONFIRMATIONS("Confirmations"),
	CUSTOM_SORT("CustomSort"),
	DEFAULT_GROUP_ID("DefaultGroupID"),
	DESCRIPTION("Description"),
	DISPLAY_CAMERA_MENU_ITEM("DisplayCamerasMenuItem"),
	DISPLAY_FAVORITES_BUTTON_MODE("DisplayFavoritesButtonsMode"),
	DISPLAY_GROUPS_MENU_ITEM("DisplayGroupsMenuItem"),
	DISPLAY_OVERVIEW_MENU_ITEM("DisplayOverviewMenuItem"),
	DISPLAY_SECURITY_MENU_ITEM("DisplaySecurityMenuItem"),
	DISPLAY_SEQUENCE_MENU_ITEM("DisplaySequencesMenuItem"),
	DISPLAY_SETTINGS_MENU_ITEM("DisplaySettingsMenuItem"),
	DISPLAY_ENERGY_MENU_ITEM("DisplayEnergyMenuItem"),
	FAVORITE_ID("FavoriteID"),
	IS_DEFAULT_PROFILE("IsDefaultProfile"),
	LANGUAGE("Language"),
	NAME("Name"),
	ORDER_MODE_V2("OrderModeV2"),
	PASSWORD("Password"),
	PROTECT_CLIENT("ProtectClient"),
	PROTECT_CLIENT_EXIT("ProtectClientExit"),
	PROTECT_DEFAULT_GROUP("ProtectDefaultGroup"),
	PROTECT_SETTINGS("ProtectSettings"),
	TEMPERATURE_ID("TemperatureID"),
	WEATHERSTATION_ID("WeatherStationID"),
	THEME("Theme"),
	VERSION("Version"),
	/**
	 * These texts are all lowercase; getByName matches exactly, so incoming text must use the same
	 * case.
	 */
	DISPLAY_DOORPHONE_NOTIFICATIONS("displaydoorphonenotifications"),
	DISPLAY_SECURITY_NOTIFICATIONS("displaysecuritynotifications"),
	DISPLAY_SEQUENCE_NOTIFICATIONS("displaysequencenotifications"),
	DISPLAY_MULTIENERGY_ON_DASHBOARD("displaymultienergyondashboard"),
	TIME_DISPLAY_FOR_WIDGET_ITEM("timedisplayforwidgetitem");

	/**
	 * The text key, separate from name(): NAME.name is "Name" while NAME.name() is "NAME".
	 */
	public String name;

	ProfilePropertyEnum(String name) {
		this.name = name;
	}

	/**
	 * HashMap.put keeps only the last constant for a repeated text, so each text needs to be
	 * unique.
	 */
	private static final Map<String, ProfilePropertyEnum> mapByName = new HashMap<String, ProfilePropertyEnum>();

	static {
		for (ProfilePropertyEnum prop : values()) {
			mapByName.put(prop.name, prop);
		}
	}

	/**
	 * Exact-match lookup: "Name" gives NAME, while "name", an unknown text or null gives null,
	 * with no fallback.
	 */
	public static ProfilePropertyEnum getByName(String name) {
		return mapByName.get(name);
	}

}
