/*
 * A variant of the add-favorites list that asks for eligible favorites with the arguments true,
 * true and the default group id, and leaves fast scroll off.
 */
package com.welvera.android.domovea.tablet.ui.common.favorites;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.items.ItemsService;

import java.util.List;

public class AddByGroupFavoritesFragment extends AbstractAddFavoritesFragment {

	@Override
	protected List<DataObject> getItems(ItemsService manager, int defaultGroupId) throws NotConnectedException {
		return manager.getEligibleFavorites(true, true, defaultGroupId);
	}

    @Override
    protected boolean isFastScrollEnable() {
        return false;
    }
}
