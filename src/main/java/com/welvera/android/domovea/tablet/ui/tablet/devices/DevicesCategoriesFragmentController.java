/*
 * Links the categories popup to its host: getCategories gives the current selection, possibly
 * null, and onSelectedCategoriesChanged receives each new one.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices;

import com.welvera.android.domovea.tablet.connector.common.CategoryEnum;

import java.util.List;

public interface DevicesCategoriesFragmentController extends DomoveaTabletActionBarPopupFragmentController
{
    List<CategoryEnum> getCategories();
    void onSelectedCategoriesChanged(List<CategoryEnum> categories);
    
}
