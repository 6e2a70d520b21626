/*
 * Pairs a favorite data object with its direct parent groups and the command that acts on it, and
 * picks the description text shown in its row.
 */
package com.welvera.android.domovea.tablet.ui.common.favorites;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.connector.common.CategoryEnum;

import java.util.List;

public class ModifyFavoriteModel {
	public DataObject dataObject;
	public List<Group> directParents;
	public Runnable command;
	public boolean isCategory;
	public CategoryEnum category;

	protected String getDescription() {
		// Type 1 uses the stored objectDescription; every other type builds the text from
		// directParents.
		return (dataObject.dataObjectType != 1) ? dataObject.getDescription(directParents) : dataObject.objectDescription;
	}
}
