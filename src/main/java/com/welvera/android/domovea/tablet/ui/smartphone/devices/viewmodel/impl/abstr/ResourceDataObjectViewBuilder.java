/*
 * Adds icon loading and a cached description to the standard builder. The constructor builds one
 * IconUtils from the inherited image worker, resource worker and name resolver, and the
 * description is computed from the data object and its direct parents on the first call, then
 * reused.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr;

import android.widget.ImageView;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.IconUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;

public abstract class ResourceDataObjectViewBuilder<T extends DataObject> extends StandardModelViewBuilder<T> {

	

	private String descriptionCache;
	private IconUtils iconUtils;
	
	
	public ResourceDataObjectViewBuilder(T dataObject, ViewBuilderArgs args) {
		super(dataObject, args);
		iconUtils = new IconUtils(imageWorker, resourceWorker, resourceIdByNameResolver);
	}
	
	protected void loadDataObjectIcon(ImageView imageView) {
		iconUtils.asyncloadDataObjectIcon((DataObject) dataObject, imageView);
	}
	

	protected String getDescription() {
		// A null result is never stored as a value, so a null description is computed again on
		// each call.
		if (descriptionCache==null) {
			descriptionCache = dataObject.getDescription(directParents);
		}
		return descriptionCache;
	}
}
