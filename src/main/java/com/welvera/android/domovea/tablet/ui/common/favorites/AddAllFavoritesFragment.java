/*
 * A variant of the add-favorites list that asks for eligible favorites with the arguments false,
 * true and the default group id, and turns fast scroll on.
 */
package com.welvera.android.domovea.tablet.ui.common.favorites;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.items.ItemsService;

import java.util.List;

public class AddAllFavoritesFragment extends AbstractAddFavoritesFragment {

	@Override
	protected List<DataObject> getItems(ItemsService itemService, int defaultGroupId) throws NotConnectedException {
		return itemService.getEligibleFavorites(false, true, defaultGroupId);
	}

    @Override
    protected boolean isFastScrollEnable() {
        return true;
    }
}
