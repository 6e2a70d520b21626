/*
 * Shared base for dashboard cells tied to one DataObject. It keeps the command and status
 * services, status listener, image worker and resources that subclasses need, and fills a
 * description text view from the group status of that object. handleDescriptionStatus binds a
 * status handler to the object's identifier and leaves the choice of text to getNameId. Subclasses
 * implement getNameId, which must accept a null status for the default case.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.helper;

import android.content.res.Resources;
import android.view.View;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.other.StatusGroup;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

public abstract class AbstractDashboardHelper implements DashboardHelper {

    /********************************************************/
    /** Protected members ************************************/
    /********************************************************/
    /* Metier */
    protected final DataObject dataObject;
    /**
     * Kept for subclasses to send commands; this class itself only passes statusService and
     * statusListener to the handler's bind.
     */
    protected final CommandService commandService;
    protected final StatusService statusService;
    /* Ui */
    protected final StatusSubsetListenerImpl statusListener;
    /**
     * Not used here; subclasses load status images through it.
     */
    protected final InAppBitmapWorker imageWorker;
    protected final Resources resources;

    /********************************************************/
    /** Constructor ******************************************/
    /********************************************************/

    public AbstractDashboardHelper(DataObject dataObject, CommandService commandService, StatusService statusService, StatusSubsetListenerImpl statusListener, InAppBitmapWorker imageWorker, Resources resources) {
        this.dataObject = dataObject;
        this.commandService = commandService;
        this.statusService = statusService;
        this.statusListener = statusListener;
        this.imageWorker = imageWorker;
        this.resources = resources;
    }

    /********************************************************/
    /** Implementation ***************************************/
    /********************************************************/
    @Override
    public void handleDescriptionStatus(final DescriptionStatusViewHolder textViewHolder) {
        // The handler has no holder of its own (holder type Void), so the recycling hook has
        // nothing to clear; it writes to the text view captured from the method argument instead.
        StatusHandlerPattern<StatusGroup, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusGroup, Void, BaseIdentifier>() {
            @Override
            protected void handleHolderRecycling(Void holder) {

            }

            @Override
            protected void handleStatus(Void holder, StatusGroup status) {
                // getNameId returns a string resource id, or null to hide the text. INVISIBLE
                // rather than GONE keeps the text's space in the layout, so the cell does not
                // shift.
                Integer id = getNameId(status);
                if (id != null) {
                    textViewHolder.textStatus.setVisibility(View.VISIBLE);
                    textViewHolder.textStatus.setText(id);
                } else {
                    textViewHolder.textStatus.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            protected void handleDefaultStatus(Void holder) {
                // When no status is available the hook is asked with null, so subclasses must
                // treat null as a valid input.
                Integer id = getNameId(null);
                if (id != null) {
                    textViewHolder.textStatus.setVisibility(View.VISIBLE);
                    textViewHolder.textStatus.setText(id);
                } else {
                    textViewHolder.textStatus.setVisibility(View.INVISIBLE);
                }
            }
        };
        // The identifier is parsed from dataObject each time this method is called.
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject));
    }

    /********************************************************/
    /** Extension Hooks **************************************/
    /********************************************************/
    protected abstract Integer getNameId(StatusGroup status);
}
