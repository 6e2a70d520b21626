/*
 * Status listener that passes updates on to statusChangedHandler only while its view still belongs
 * to its identifier. The constructor stamps the view's tag with the identifier. If a later binder
 * or handler restamps the same view, statusChanged skips the handler and returns false. Without a
 * view, every update is passed on and true is returned.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools;

import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.status.AbstractPropertyObject;

public abstract class StatusChangedBinder<IdentifierType, StatusType extends AbstractPropertyObject> implements GenericStatusListener<StatusType> {

	private View view; 

	public IdentifierType baseIdentifier;
	
	public StatusChangedBinder(View viewToCheckRecycling, IdentifierType baseIdentifier) {
		this.view = viewToCheckRecycling;
		this.baseIdentifier = baseIdentifier;
	
		if (view != null) {
			view.setTag(R.id.status_check_recycling, this.baseIdentifier);
		}
	}
	
	public StatusChangedBinder(IdentifierType baseIdentifier) {
		this(null, baseIdentifier);	
	}
	
	/**
	 * Always false here; subclasses can override it.
	 */
	public boolean isBoundToResource() {
		return false;
	}
	
	@Override
	public final boolean statusChanged(@SuppressWarnings("rawtypes") AbstractPropertyObject status) {
		boolean result = true;

		if (view != null) {
			final Object tag;
			try {
				tag = view.getTag(R.id.status_check_recycling);
			} catch (ClassCastException e) {
				return false;
			}
			@SuppressWarnings("unchecked")
			final IdentifierType refBaseIdentifier = (IdentifierType)tag;
			// Example: a binder for A whose view was rebound to B finds A.equals(B) false, drops
			// the update and reports false.
			if (baseIdentifier.equals(refBaseIdentifier)) {
				statusChangedHandler((StatusType) status);
			} else {
				result = false;
			}
		} else {
			statusChangedHandler((StatusType) status);
		}

		return result;
	}
	

	protected abstract void statusChangedHandler(StatusType status);
	
}
