/*
 * Base for objects that render security notifications for one identifier into a view and holder.
 * The constructor stamps the view with the identifier, so a later handler built for the same
 * recycled view overwrites the stamp and this one can find out it is stale.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools;

import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.notifications.Notification;

import java.util.List;

public abstract class NotificationsHandler<HolderType> {
	
	protected final View view;
	protected final HolderType holder;
	protected final BaseIdentifier baseIdentifier;

	public NotificationsHandler(final View view, final HolderType holder, final BaseIdentifier baseIdentifier) {
		this.view = view;
		this.holder = holder;
		this.baseIdentifier = baseIdentifier;
	
		if (view != null) {
			view.setTag(R.id.status_check_recycling, this.baseIdentifier);
		}
	}

	
	/**
	 * Gives true when there is no view or when the tag still matches. For example, a handler built
	 * for A whose view was rebound to B gets false. The identifier must not be null when a view is
	 * given.
	 */
	public boolean shouldPropagateToView() {	
		boolean result = true;
		
		if (view != null) {		
			final BaseIdentifier refBaseIdentifier = (BaseIdentifier)view.getTag(R.id.status_check_recycling);		
			result = baseIdentifier.equals(refBaseIdentifier);
		}
		
		return result;
	}
	
	// Called synchronously when the handler is bound
	protected abstract void handleHolderRecycling();
	
	// Called on the UI thread through the view's message queue
	protected abstract void handleNotification(List<Notification> notifications);
	
}
