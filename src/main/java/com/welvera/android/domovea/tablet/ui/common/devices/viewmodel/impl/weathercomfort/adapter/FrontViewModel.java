/*
 * Holds one front row for FrontCheckableAdapter: the id and the initial checked state go to the
 * checkable base, and the row adds the shown name and the front's index.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.weathercomfort.adapter;

import com.welvera.android.domovea.tablet.ui.common.support.adapter.CheckableAdapter;

/**
 * Front view model.
 * 
 */
public class FrontViewModel extends CheckableAdapter.AbstractCheckableViewModel {

    public String displayName;

    public int frontIndex;

    public FrontViewModel(int id, int frontIndex, String displayName, boolean isChecked) {
        super(id, isChecked);
        this.displayName = displayName;
        this.frontIndex = frontIndex;
    }

}
