/*
 * Adds a status image to the group dashboard cell, alongside the description text handled by the
 * parent. handleImageStatus binds a group status handler to the object's identifier and asks the
 * abstract getImageId hook for a drawable resource id. It does so when a StatusGroup arrives and,
 * with null, in the default case. A null id hides the image; any other id shows it and loads the
 * drawable through the shared image worker.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.helper;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.other.StatusGroup;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

public abstract class DashboardGroupHelper extends AbstractDashboardHelper {

    /********************************************************/
    /** Constructor ******************************************/
    /********************************************************/

    public DashboardGroupHelper(DataObject dataObject, CommandService commandService, StatusService statusService, StatusSubsetListenerImpl statusListener, InAppBitmapWorker imageWorker, Resources resources) {
        super(dataObject, commandService, statusService, statusListener, imageWorker, resources);
    }

    /********************************************************/
    /** Implementation ***************************************/
    /********************************************************/
    public static class ImageStatusPartViewHolder{
        /**
         * Must point at a view before any status reaches the handler, which writes to it without a
         * null check.
         */
        public ImageView imageStatus;
    }

    public void handleImageStatus(final ImageStatusPartViewHolder imageStatusPartViewHolder) {
        // Mirrors the description handler in the parent: the holder type is Void, so recycling has
        // nothing to release.
        StatusHandlerPattern<StatusGroup, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusGroup, Void, BaseIdentifier>() {
            @Override
            protected void handleHolderRecycling(Void holder) {

            }

            @Override
            protected void handleStatus(Void holder, StatusGroup status) {
                Integer id = getImageId(status);
                // Visibility is set before loading, so a view hidden by an earlier status shows
                // again; a null id hides the view but keeps its layout space.
                if (id != null) {
                    imageStatusPartViewHolder.imageStatus.setVisibility(View.VISIBLE);
                    smoothLoadImage(imageWorker, id, imageStatusPartViewHolder.imageStatus);
                } else {
                    imageStatusPartViewHolder.imageStatus.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            protected void handleDefaultStatus(Void holder) {
                // getImageId(null) supplies the fallback image, so subclasses must accept a null
                // status.
                Integer id = getImageId(null);
                if (id != null) {
                    imageStatusPartViewHolder.imageStatus.setVisibility(View.VISIBLE);
                    smoothLoadImage(imageWorker, id, imageStatusPartViewHolder.imageStatus);
                } else {
                    imageStatusPartViewHolder.imageStatus.setVisibility(View.INVISIBLE);
                }
            }
        };
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject));
    }

    /********************************************************/
    /** Extension Hooks **************************************/
    /********************************************************/
    protected abstract Integer getImageId(StatusGroup status);
}
