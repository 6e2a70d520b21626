/*
 * Fills a dashboard cell with the house status of the current server: its label and its icon. Both
 * handlers bind to model.currentServerIdentifier. When a StatusHouse arrives, they scan
 * model.houseStatuses for the entry whose local id maps to the reported HouseStatusEnum. The
 * description shows either the localized default name or the entry's own name, and the image loads
 * the entry's icon, passing the enum's white image id. Unlike the group helpers, neither handler
 * changes view visibility.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.helper;

import android.content.res.Resources;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.automation.HouseStatusEnum;
import com.welvera.android.domovea.tablet.services.status.automation.StatusHouse;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardHomeStatusModel;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.IconUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.tools.ResourceIdByNameResolver;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.DomoveaResourceWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

public class DashboardHomeStatusHelper implements DashboardHelper {

    /********************************************************/
    /** Protected members ************************************/
    /********************************************************/
    /* Data */
    protected final DashboardHomeStatusModel model;
    /* Metier */
    protected final CommandService commandService;
    protected final StatusService statusService;
    /* Ui */
    protected final StatusSubsetListenerImpl statusListener;
    protected final InAppBitmapWorker imageWorker;
    /**
     * Used, together with resourceIdByNameResolver and imageWorker, only to build the IconUtils
     * that loads house status icons.
     */
    protected final DomoveaResourceWorker resourceWorker;
    protected final ResourceIdByNameResolver resourceIdByNameResolver;
    protected final Resources resources;

    /********************************************************/
    /** Constructor ******************************************/
    /********************************************************/

    public DashboardHomeStatusHelper(DashboardHomeStatusModel model, CommandService commandService, StatusService statusService, StatusSubsetListenerImpl statusListener, InAppBitmapWorker imageWorker, DomoveaResourceWorker resourceWorker, ResourceIdByNameResolver resourceIdByNameResolver, Resources resources) {
        this.model = model;
        this.commandService = commandService;
        this.statusService = statusService;
        this.statusListener = statusListener;
        this.imageWorker = imageWorker;
        this.resourceWorker = resourceWorker;
        this.resourceIdByNameResolver = resourceIdByNameResolver;
        this.resources = resources;
    }

    /********************************************************/
    /** Implementation ***************************************/
    /********************************************************/
    @Override
    public void handleDescriptionStatus(final DescriptionStatusViewHolder cellPartViewHolder) {
        // The holder type is Void, so the recycling hook has nothing to reset.
        StatusHandlerPattern<StatusHouse, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusHouse, Void, BaseIdentifier>() {
            @Override
            protected void handleHolderRecycling(Void holder) {

            }

            @Override
            protected void handleStatus(Void holder, StatusHouse status) {
                // Every entry is checked with no break. If several entries map to the reported
                // state, the last one's text remains; if none match, the text keeps whatever it
                // showed before.
                for(DataObject houseStatus : model.houseStatuses){
                    // getByLocalId turns the entry's objectId into the enum, so it can be compared
                    // by identity with the reported status.
                    HouseStatusEnum hs = HouseStatusEnum.getByLocalId(houseStatus.objectId);
                    if(hs == status.status){
                        // An entry that still has its default name shows the localized string from
                        // the enum; a renamed entry shows its own objectName.
                        cellPartViewHolder.textStatus.setText(hs.isDefault(houseStatus.objectName) ? resources.getString(hs.getNameId()) : houseStatus.objectName);
                    }
                }
            }

            @Override
            protected void handleDefaultStatus(Void holder) {
                // With no status, the label is cleared rather than hidden.
                cellPartViewHolder.textStatus.setText("");
            }
        };
        // This bind overload also receives the text view, with null as the last argument; the
        // identifier comes from the model rather than from a DataObject.
        statusHandler.bind(statusService, statusListener, model.currentServerIdentifier, cellPartViewHolder.textStatus, null);
    }
    public static class ImageStatusPartViewHolder {
        public ImageView imageStatus;
    }

    public void handleImageStatus(final ImageStatusPartViewHolder imageStatusPartViewHolder) {

        StatusHandlerPattern<StatusHouse, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusHouse, Void, BaseIdentifier>() {
            @Override
            protected void handleHolderRecycling(Void holder) {

            }

            @Override
            protected void handleStatus(Void holder, StatusHouse status) {
                for(DataObject houseStatus : model.houseStatuses){
                    HouseStatusEnum hs = HouseStatusEnum.getByLocalId(houseStatus.objectId);
                    if(hs == status.status){
                        // A new IconUtils is created for each matching entry.
                        IconUtils iconUtils = new IconUtils(imageWorker, resourceWorker, resourceIdByNameResolver);
                        iconUtils.asyncloadDataObjectIcon(houseStatus, hs.getWhiteImageId(), imageStatusPartViewHolder.imageStatus);
                    }
                }
            }

            @Override
            protected void handleDefaultStatus(Void holder) {
                // With no status, a fixed unknown-state drawable is shown.
                smoothLoadImage(imageWorker, R.drawable.housestatus_white_hs_unknown, imageStatusPartViewHolder.imageStatus);
            }
        };
        statusHandler.bind(statusService, statusListener, model.currentServerIdentifier, imageStatusPartViewHolder.imageStatus, null);
    }

}
