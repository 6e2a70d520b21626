/*
 * Delivers every history status to all registered binders, with no per-identifier filtering, since
 * the identifier type is Void. Each update is posted to the handler of the constructing thread,
 * and binders whose statusChanged returns false are removed afterwards.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.tools;

import android.os.Handler;

import com.welvera.android.domovea.tablet.services.history.status.AbstractStatusHistory;
import com.welvera.android.domovea.tablet.services.status.StatusSubsetListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusChangedBinder;

import java.util.ArrayList;
import java.util.List;

public class HistorySubsetListener<StatusType extends AbstractStatusHistory> implements
		StatusSubsetListener<Void, StatusType> {

	private List<StatusChangedBinder<Void, ? extends StatusType>> statusChangedBinderList = new ArrayList<StatusChangedBinder<Void, ? extends StatusType>>();
	private final Handler uiHandler = new Handler();

	@Override
	public List<Void> getListenedBaseIdentifierList() {
		// Returns null: with Void identifiers there is no list to report.
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void statusChanged(final AbstractStatusHistory rawStatus) {
		// The cast comes before the null check; a null status passes the cast and is then ignored.
		final StatusType status = (StatusType) rawStatus;
		if (status != null) {
			final List<StatusChangedBinder<Void, ? extends StatusType>> binders = statusChangedBinderList;
			if (binders != null && !binders.isEmpty()) {
				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						final List<StatusChangedBinder<Void, ? extends StatusType>> deprecatedBinderList = new ArrayList<StatusChangedBinder<Void, ? extends StatusType>>();
						// Iterates the live list rather than a copy, so a binder must not add to
						// or remove from it during its statusChanged call.
						for (final StatusChangedBinder<Void, ? extends StatusType> binder : binders) {
							final boolean worked = binder.statusChanged(status);
							if (!worked) {
								deprecatedBinderList.add(binder);
							}
						}
						// We manually clean up the binder list.
						for (final StatusChangedBinder<Void, ? extends StatusType> b : deprecatedBinderList) {
							binders.remove(b);
						}
					}
				});
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void addStatusChangedBinder(StatusChangedBinder<Void, ? extends StatusType> statusChangedBinder,
			boolean forceSendAsyncStatus) {
		// forceSendAsyncStatus is ignored here; the binder is appended, and duplicates are kept.
		statusChangedBinderList.add(statusChangedBinder);
	}

}
