/*
 * Lists device categories, each with a name string resource, a display order, normal and grey icon
 * drawables, and separate orders for favourites and actions. The Integer fields may be null, as
 * they are for GROUPED_COMMAND, NONE and ALL. Two static helpers turn category lists into their
 * ordinal positions and back, so the stored form depends on the order in which the constants are
 * declared.
 */
package com.welvera.android.domovea.tablet.connector.common;

import com.welvera.android.domovea.tablet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Categories and their associated images and orders.
 */
public enum CategoryEnum {
	LIGHTNINGS(R.string.cat_lightning_key, 0, R.drawable.devicetype_cat_lights, 0, 1, R.drawable.devicetype_catg_lights),
	APPLIANCES(R.string.cat_appliances_key, 1, R.drawable.devicetype_cat_output, 1, 2, R.drawable.devicetype_catg_output),
	COMMAND(R.string.cat_command_key, 2, R.drawable.devicetype_cat_trigger, 2, 3, R.drawable.devicetype_catg_trigger),
	SHUTTER(R.string.cat_shutter_key, 3, R.drawable.devicetype_cat_blind, 3, 4, R.drawable.devicetype_catg_blind),
	HVAC(R.string.cat_hvac_key, 4, R.drawable.devicetype_cat_thermostat, 4, 5, R.drawable.devicetype_catg_thermostat),
	KNXSCENE(R.string.cat_knx_scene_key, 5, R.drawable.devicetype_cat_scene, 5, 6, R.drawable.devicetype_catg_scene),
	ENERGY_MANAGEMENT(R.string.cat_energy_key, 6, R.drawable.devicetype_cat_energymanagement, 6, 7, R.drawable.devicetype_catg_energymanagement),
	SAFETY(R.string.cat_safety_key, 7, R.drawable.devicetype_cat_sensor, 7, 8, R.drawable.devicetype_catg_sensor),
	SECURITY(R.string.cat_security_key, 8, R.drawable.devicetype_cat_security, 8, 9, R.drawable.devicetype_catg_security),
	OTHERS(R.string.cat_others_key, 9, R.drawable.devicetype_cat_other, 9, 10, R.drawable.devicetype_catg_other),
	CAMERA(R.string.cat_camera_key, 10, R.drawable.devicetype_cat_camera, 10, 11, R.drawable.devicetype_catg_camera),
	AUTOMATION(R.string.cat_automation_key, 11, R.drawable.devicetype_cat_sequence, 11, 12, R.drawable.devicetype_catg_sequence),
	/**
	 * Action order 0 sorts this category ahead of every other category's action order, which runs
	 * from 1 to 12.
	 */
	GROUPED_COMMAND(R.string.cat_grouped_command_key, null, null, null, 0, R.drawable.devicetype_catg_group),
	NONE(R.string.cat_none_key, null, null, null, null, R.drawable.transparent_drawable), // hidden categories
	ALL(R.string.all_key, null, R.drawable.transparent_drawable, null, null, R.drawable.transparent_drawable); // pseudo category

	int nameId;
	/**
	 * Null for GROUPED_COMMAND, NONE and ALL, so any code that sorts by this value has to handle
	 * null.
	 */
	Integer order;

	private Integer iconResId;
	/**
	 * For the twelve numbered categories this equals order, for example SHUTTER has 3 in both.
	 */
	Integer favoriteOrder;
	/**
	 * Set one above order for the numbered categories, e.g. SHUTTER 3 becomes 4, which leaves 0
	 * free for GROUPED_COMMAND.
	 */
	Integer actionOrder;
	private Integer greyIconResId;

	private CategoryEnum(int nameId, Integer order, Integer iconResId, Integer favoriteOrder, Integer actionOrder, Integer greyIconResId) {
		this.nameId = nameId;
		this.order = order;
		this.iconResId = iconResId;
		this.favoriteOrder = favoriteOrder;
		this.actionOrder = actionOrder;
		this.greyIconResId = greyIconResId;
	}

	public int getNameResourceId() {
		return this.nameId;
	}

	public Integer getOrder() {
		return order;
	}

	/**
	 * 
	 * @return the icon resource id, or null if none
	 */
	public Integer getIconResId() {
		return iconResId;
	}

	public Integer getFavoriteOrder() {
		return favoriteOrder;
	}

	public Integer getActionOrder() {
		return actionOrder;
	}

	public Integer getGreyIconResId() {
		return greyIconResId;
	}

	/**
	 * @return List<Integer> or null if {@code cat} is null
	 */
	public static List<Integer> toOrdinalList(List<CategoryEnum> cat) {
		List<Integer> resultList;
		if (cat == null) {
			resultList = null;
		} else {
			resultList = new ArrayList<Integer>(cat.size());
			for (CategoryEnum c : cat) {
				// An ordinal is the constant's declaration position, e.g. SHUTTER becomes 3, so
				// inserting or reordering constants changes what lists stored earlier decode to.
				resultList.add(c.ordinal());
			}
		}
		return resultList;
	}

	/**
	 * @return List<CategoryEnum> or null if {@code cat} is null
	 */
	public static List<CategoryEnum> fromOrdinalList(List<Integer> cat) {
		List<CategoryEnum> resultList;
		if (cat == null) {
			resultList = null;
		} else {
			resultList = new ArrayList<CategoryEnum>(cat.size());
			for (Integer id : cat) {
				// Indexes values() directly, e.g. [3, 0] gives [SHUTTER, LIGHTNINGS]. An id
				// outside 0 to 14 throws ArrayIndexOutOfBoundsException, and a null element throws
				// NullPointerException on unboxing.
				resultList.add(values()[id]);
			}
		}
		return resultList;
	}

}
