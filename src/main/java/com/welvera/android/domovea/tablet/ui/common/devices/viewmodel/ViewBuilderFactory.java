/*
 * Factory contract that turns a data object and its direct parent groups into a ModelViewBuilder
 * for the list and detail views.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.ui.common.favorites.SwipeAction;

import java.util.List;

/**
 * A pack of ModelViewBuilder Factory methods
 */
public interface ViewBuilderFactory {

    ModelViewBuilder createModelViewBuilder(DataObject dataObject, List<Group> directParents);

    /**
     * Variant that also supplies the detail-opening callback and the swipe action, which the
     * shorter overload lacks.
     */
    ModelViewBuilder createModelViewBuilder(DataObject dataObject,
                                            List<Group> directParents,
                                            Runnable runToDetail,
                                            SwipeAction runSwipeAction);
}
