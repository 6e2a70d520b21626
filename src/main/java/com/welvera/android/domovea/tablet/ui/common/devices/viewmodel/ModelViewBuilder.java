package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;

/**
 * Builds the list cell and detail views for one item and reacts to its selection. Selected and
 * swiped states are kept in the builder, not only in the views, so a recreated cell shows them
 * again. getViewModelType feeds the adapter's getItemViewType, so it must lie between zero and the
 * adapter's view type count minus one.
 */
public interface ModelViewBuilder {

    /**
     * Build the device list item view from the ListView Adapter.
     *
     * @param viewStubOrView must be set to null to create new view
     * @return a new view or the viewStubOrView if filled.
     */
    View prepareCellView(LayoutInflater inflater, View viewStubOrView, boolean firstItem, boolean lastItem);

    /**
     * Build the device detail view.
     *
     * @param viewStubOrView must be set to null to create new view
     * @return a new view or the viewStubOrView if filled.
     */
    View prepareDetailView(LayoutInflater inflater, ViewStub viewStubOrView, Runnable closeCallback);

    /**
     * React on item click
     */
    boolean handleVisibleToggleSelection(View view, ListView listView);

    /**
     * React on unselection of the previously selected item while it is still visible
     */
    void handleVisibleUnselection(View view, ListView listView);

    /**
     * React on unselection of the previously selected item while it is not visible anymore
     */
    void handleInvisibleUnselection();

    /**
     * Set the item has selected and ensure this state will be preserved on recreation of cell item view
     *
     * This is useful for example after a screen layout rotation
     */
    void setSelected();

    /**
     * Set the item has swipped and ensure this state will be preserved on recreation of cell item view
     *
     * This is useful for example after a screen layout rotation
     */
    void setCellSwiped();

    /**
     * Change the swipe button visibility - after a swipe
     */
    void setSwipeButtonVisibility(View detailviewSwipeButton, boolean editMode, boolean hasRight);

    /**
     * Get the view type used by the list adapter
     */
    int getViewModelType();
}
