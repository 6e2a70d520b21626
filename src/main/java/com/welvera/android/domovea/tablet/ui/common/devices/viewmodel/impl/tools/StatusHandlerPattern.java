/*
 * Template for binding a device status to a view holder. Subclasses supply how to reset the
 * holder, draw a default and draw a status. bind resets the holder, draws the cached status or the
 * default at once, and then registers a StatusChangedBinder, so later updates redraw the same
 * holder while its view has not been rebound. smoothLoadImage loads images through the bitmap
 * worker only during that first draw.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools;

import android.view.View;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.services.SubsetListenerManager;
import com.welvera.android.domovea.tablet.services.status.AbstractPropertyObject;
import com.welvera.android.domovea.tablet.services.status.StatusSubsetListener;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.AbstractStatusSubsetListener;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

public abstract class StatusHandlerPattern<StatusType extends AbstractPropertyObject, HolderType, IdentifierType> {

	/**
	 * Shared by every bind on this instance. It is true only during the first synchronous draw,
	 * and only when a recycling view was given.
	 */
	protected boolean needSmoothOptim = true;
	
	public void bind(final SubsetListenerManager service, final AbstractStatusSubsetListener statusListener, final IdentifierType baseIdentifier) {
		// With no view and no holder, the binder passes on every update and the first draw sets
		// images directly.
		bind(service, statusListener, baseIdentifier, null, null);
	}
	
	public void bind(final SubsetListenerManager service, final StatusSubsetListener statusListener, final IdentifierType baseIdentifier, View viewToCheckRecycling, final HolderType holder) {		
		needSmoothOptim = (viewToCheckRecycling != null);
		
		handleHolderRecycling(holder);
		
		// See if there is a cached state (synchronously)
		@SuppressWarnings("unchecked")
		StatusType cachedStatus = (StatusType) service.getSyncDeviceStatus(baseIdentifier);
		
		if (cachedStatus != null) {
			handleStatus(holder, cachedStatus);
		} else {
			handleDefaultStatus(holder);
		}
		
		// Later status updates set the images directly
		needSmoothOptim = false;
			
		StatusChangedBinder<IdentifierType, ?> statusChangedBinder = new StatusChangedBinder<IdentifierType, StatusType>(viewToCheckRecycling, baseIdentifier) {
			@Override
			protected void statusChangedHandler(StatusType status) {
				handleStatus(holder, status);
			}
		};
		// The flag is true exactly when no cached status was found and the default was drawn.
		statusListener.addStatusChangedBinder(statusChangedBinder,  cachedStatus == null);		
	}

	
	/**
	 * Example: a bind with a view sets the flag, so the first draw goes through
	 * imageWorker.loadImage, while a later status update sees false and calls setImageResource.
	 */
	protected void smoothLoadImage(InAppBitmapWorker imageWorker, int ressourceId, ImageView imageView) {
		if (needSmoothOptim) {
			imageWorker.loadImage(ressourceId, imageView);
		} else {
			imageView.setImageResource(ressourceId);
		}		
	}
	

	protected abstract void handleDefaultStatus(HolderType holder);
	protected abstract void handleStatus(HolderType holder, StatusType status);
	protected abstract void handleHolderRecycling(HolderType holder);
	
}
