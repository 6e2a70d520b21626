/*
 * Routes status updates for a fixed set of identifiers to binders, grouped by each binder's base
 * identifier. addStatusChangedBinder registers a binder and, when asked, calls the subclass hook
 * sendAsyncDecicesStatus for it. statusChanged finds the binders for the status's identifier and
 * posts a task that calls each one. Any binder that returns false is then removed from the shared
 * list.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.tools;

import android.os.Handler;

import com.welvera.android.domovea.tablet.services.status.AbstractPropertyObject;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.StatusSubsetListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusChangedBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractStatusSubsetListener<IdentifierType, StatusType extends AbstractPropertyObject> implements
		StatusSubsetListener<IdentifierType, StatusType> {
	private static final String TAG = AbstractStatusSubsetListener.class.getSimpleName();

	/**
	 * A key appears only once a binder for it is added; its list can later become empty when every
	 * binder is dropped.
	 */
	private Map<IdentifierType, List<StatusChangedBinder<IdentifierType, ? extends StatusType>>> statusChangedBinderMap = new HashMap<IdentifierType, List<StatusChangedBinder<IdentifierType, ? extends StatusType>>>();
	/**
	 * Returned as-is by getListenedBaseIdentifierList, so callers see the live list, not a copy.
	 */
	private final List<IdentifierType> listenedObjects = new ArrayList<IdentifierType>();
	protected StatusService statusService;
	private final Handler uiHandler;

	public AbstractStatusSubsetListener(List<IdentifierType> dataObjectList, StatusService statusService) {
		this.statusService = statusService;
		if (dataObjectList != null) {
			listenedObjects.addAll(dataObjectList);
		}
		// new Handler() binds to the Looper of the constructing thread, so posted updates run
		// there; Android throws if that thread has no Looper.
		uiHandler = new Handler();
	}

	public AbstractStatusSubsetListener(IdentifierType dataObject, StatusService statusService) {
		this(Collections.singletonList(dataObject), statusService);
	}

	@Override
	public List<IdentifierType> getListenedBaseIdentifierList() {
		return listenedObjects;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void statusChanged(final AbstractPropertyObject rawStatus) {
		if (rawStatus != null) {
			final StatusType status = (StatusType) rawStatus;
			final List<StatusChangedBinder<IdentifierType, ? extends StatusType>> binders = statusChangedBinderMap
					.get(status.identifier);
			if (binders != null && !binders.isEmpty()) {

				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						final List<StatusChangedBinder<IdentifierType, ? extends StatusType>> deprecatedBinderList = new ArrayList<StatusChangedBinder<IdentifierType, ? extends StatusType>>();
						// Anyway because we iterate while trying any insertion/deletion, we copy the list
						// This prevents from concurrent modification exception.
						final List<StatusChangedBinder<IdentifierType, ? extends StatusType>> toIterate = new ArrayList<StatusChangedBinder<IdentifierType, ? extends StatusType>>(
								binders);
						for (final StatusChangedBinder<IdentifierType, ? extends StatusType> binder : toIterate) {
							// A false return marks the binder for removal, which happens after the
							// loop rather than during it.
							final boolean worked = binder.statusChanged(status);
							if (!worked) {
								deprecatedBinderList.add(binder);
							}
						}
						// We manually clean up the binder list.
						for (final StatusChangedBinder<IdentifierType, ? extends StatusType> b : deprecatedBinderList) {
							// Removing from the map's own list stops later updates reaching these
							// binders; the key stays even when the list empties, which the isEmpty
							// check above covers.
							binders.remove(b);
						}
					}
				});

			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void addStatusChangedBinder(StatusChangedBinder<IdentifierType, ? extends StatusType> statusChangedBinder,
			boolean forceSendAsyncStatus) {
		// Duplicates are kept, so adding the same binder twice delivers each update to it twice.
		if (statusChangedBinderMap.containsKey(statusChangedBinder.baseIdentifier)) {
			final List<StatusChangedBinder<IdentifierType, ? extends StatusType>> binders = statusChangedBinderMap
					.get(statusChangedBinder.baseIdentifier);
			binders.add(statusChangedBinder);
		} else {
			final ArrayList<StatusChangedBinder<IdentifierType, ? extends StatusType>> binders = new ArrayList<StatusChangedBinder<IdentifierType, ? extends StatusType>>();
			binders.add(statusChangedBinder);
			statusChangedBinderMap.put(statusChangedBinder.baseIdentifier, binders);
		}
		if (forceSendAsyncStatus) {
			// We ask for an asynchronous status request inside the service
			sendAsyncDecicesStatus(statusChangedBinder);
		}
	}

	/**
	 * Called right after registration, and only when forceSendAsyncStatus is true.
	 */
	abstract void sendAsyncDecicesStatus(StatusChangedBinder<IdentifierType, ? extends StatusType> statusChangedBinder);

}
