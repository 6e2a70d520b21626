/*
 * Contract for dashboard helpers that fill a cell's description text; DescriptionStatusViewHolder
 * carries the TextView that each implementation writes into.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.helper;

import android.widget.TextView;

public interface DashboardHelper {

    /********************************************************/
    /** View holders *****************************************/
    /********************************************************/
    static class DescriptionStatusViewHolder{
        /**
         * Must be set by the caller before handleDescriptionStatus is called.
         */
        public TextView textStatus;
    }

    /********************************************************/
    /** Public methods ***************************************/
    /********************************************************/

    void handleDescriptionStatus(DescriptionStatusViewHolder textViewHolder);
}
