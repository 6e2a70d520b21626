/*
 * Plain data holder with public fields and no behaviour; callers read and write the fields
 * directly, and nothing here checks or fills them.
 */
package com.welvera.android.domovea.tablet.bo;

import com.welvera.android.domovea.tablet.services.settings.SearchFilter;

/**
 * Application wide settings, stored in the configuration_application table.
 */
public class ConfigurationApplication {

	/**
	 * Unlike the Entity subclasses, this class is not Parcelable.
	 */
	public int id;
	public String language;
	public int preferredFontSize;
	public int serverSwitchMode;
	public int sortingMode;
	public String themeName;
	public SearchFilter searchFilter;
	public int fkFavoriteServer;
	public int fkLastLocalServer;
	public int fkLastDistantServer;

	public ConfigurationApplication() {
	}

}
