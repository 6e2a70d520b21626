/*
 * Serves icons, camera snapshots, preset images and archive data by passing each request to the
 * connector and house held in the shared ServicesContext singleton, which are read again on every
 * call. Archive queries throw NotConnectedException when the connector or the house is missing,
 * while the image getters return null instead. Archive cache changes arrive through
 * fireArchiveCacheUpdated and go to two registries: UI archive listeners, filtered by camera URN,
 * and status subset listeners, which get a rebuilt ArchiveListStatus for each identifier they
 * follow. Each registry is guarded by synchronizing on the list itself.
 */
package com.welvera.android.domovea.tablet.services.resource;

import android.graphics.Bitmap;
import android.util.Log;

import com.welvera.android.domovea.tablet.bo.Archive;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.connector.BadParametersException;
import com.welvera.android.domovea.tablet.connector.ServerConnector;
import com.welvera.android.domovea.tablet.connector.common.ServerType;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.services.status.AbstractPropertyObject;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;
import com.welvera.android.domovea.tablet.services.status.StatusSubsetListener;
import com.welvera.android.domovea.tablet.services.status.camera.ArchiveListStatus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ResourceServiceImpl implements ResourceService {

	/* private variables */
	private static final String TAG = ResourceServiceImpl.class.getName();

	/**
	 * UI listeners told of single archive additions and deletions; every read and write locks on
	 * this list, so registration waits while fireArchiveCacheUpdated is iterating it.
	 */
	private List<UIArchiveListener> listeners = new ArrayList<UIArchiveListener>();
	/**
	 * Status subscribers that receive ArchiveListStatus objects; as with listeners, every access
	 * holds this list's own lock.
	 */
	private List<StatusSubsetListener<BaseIdentifier, AbstractStatusObject>> subsetListeners =
		new ArrayList<StatusSubsetListener<BaseIdentifier, AbstractStatusObject>>();

	/*
	 * (non-Javadoc)
	 * @see com.welvera.android.domovea.tablet.services.resource.ResourceService#getIcon(java.lang.String)
	 */
	@Override
	public Bitmap getIcon(String iconID) {

		// Stays null when there is no connector or the connector is a WEB server, so callers must
		// handle a null bitmap.
		Bitmap result = null;
		ServerConnector connector = ServicesContext.getInstance().currentConnector;

		if (connector == null) {

			Log.w(TAG, "Trying to load icon while not connected"); //$NON-NLS-1$
		}
		else if (connector.getServerType() == ServerType.WEB) {

			Log.d(TAG, "Custom resources are not available for remote connection"); //$NON-NLS-1$
		}
		else {

			result = connector.getIcon(iconID);
		}
		return result;
	}

	@Override
	public byte[] getCameraSnapshot(BaseIdentifier identifier) {

		// Mirrors getIcon, but here LOCAL_ICE is the excluded server type, so snapshots are
		// fetched only through connectors of any other type, and null is returned otherwise.
		byte[] result = null;
		ServerConnector connector = ServicesContext.getInstance().currentConnector;

		if (connector == null) {

			Log.w(TAG, "Trying to load snapshot while not connected"); //$NON-NLS-1$
		}
		else if (connector.getServerType() == ServerType.LOCAL_ICE) {

			Log.w(TAG, "Custom resources are not available for local connection"); //$NON-NLS-1$
		}
		else {

			result = connector.getSnapshot(identifier);
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvera.android.domovea.tablet.services.resource.ResourceService#getArchiveBitmap(java.lang.String)
	 */
	@Override
	public byte[] getArchiveBitmap(String archiveGUID) throws NotConnectedException {

		ServerConnector connector = ServicesContext.getInstance().currentConnector;
		Server currentHouse = ServicesContext.getInstance().currentHouse;

		// Both are needed: the house supplies the serverGUID that scopes the request and the
		// connector performs it, so either one being null counts as not connected.
		if (currentHouse == null || connector == null) {

			throw new NotConnectedException();
		}

		// The archive image is looked up by the pair of current house serverGUID and archive GUID.
		return connector.getArchiveImage(currentHouse.serverGUID, archiveGUID);
	}



	/*
	 * (non-Javadoc)
	 * @see com.welvera.android.domovea.tablet.services.resource.ResourceService#removeArchive(com.welvera.android.domovea.tablet.bo.Archive)
	 */
	@Override
	public void removeArchive(Archive archive) throws NotConnectedException {

		ServerConnector connector = ServicesContext.getInstance().currentConnector;
		Server currentHouse = ServicesContext.getInstance().currentHouse;

		if (currentHouse == null || connector == null) {

			throw new NotConnectedException();
		}

		// Deletion goes straight to the connector; listener notification is left to whatever later
		// calls fireArchiveCacheUpdated.
		connector.removeArchive(currentHouse.serverGUID, archive);
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvera.android.domovea.tablet.services.resource.ResourceService#getArchivesByCamera(com.welvera.android.domovea.tablet.connector.data.BaseIdentifier, java.util.Calendar, java.util.Calendar)
	 */
	@Override
	public List<Archive> getArchivesByCamera(BaseIdentifier cameraURN,
			Calendar beginDate, Calendar endDate)
					throws NotConnectedException, BadParametersException {

		ServerConnector connector = ServicesContext.getInstance().currentConnector;
		Server currentHouse = ServicesContext.getInstance().currentHouse;

		if (currentHouse == null || connector == null) {

			throw new NotConnectedException();
		}

		return connector.getArchives(currentHouse.serverGUID, cameraURN, beginDate, endDate);
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvera.android.domovea.tablet.services.resource.ResourceService#cameraHasArchive(com.welvera.android.domovea.tablet.connector.data.BaseIdentifier)
	 */
	@Override
	public boolean cameraHasArchive(BaseIdentifier cameraURN) throws NotConnectedException {

		ServerConnector connector = ServicesContext.getInstance().currentConnector;
		Server currentHouse = ServicesContext.getInstance().currentHouse;

		if (currentHouse == null || connector == null) {

			throw new NotConnectedException();
		}
		return connector.cameraHasArchive(currentHouse.serverGUID, cameraURN);
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvera.android.domovea.tablet.services.resource.ResourceService#getArchiveListFromCache(com.welvera.android.domovea.tablet.connector.data.BaseIdentifier)
	 */
	@Override
	public List<Archive> getArchiveListFromCache(BaseIdentifier cameraURN) throws NotConnectedException {

		ServerConnector connector = ServicesContext.getInstance().currentConnector;
		Server currentHouse = ServicesContext.getInstance().currentHouse;

		if (currentHouse == null || connector == null) {

			throw new NotConnectedException();
		}
		// Only the camera's objectIdentifier string is passed, the same key
		// fireArchiveCacheUpdated uses for cache reads; a null cameraURN raises
		// NullPointerException here, after the connection check.
		return connector.getArchiveListFromCache(currentHouse.serverGUID, cameraURN.objectIdentifier);
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvera.android.domovea.tablet.services.resource.ResourceService#getArchiveByNotification(com.welvera.android.domovea.tablet.connector.data.BaseIdentifier, java.lang.String)
	 */
	@Override
	public Archive getArchiveByNotification(BaseIdentifier cameraURN, String cActionId) throws NotConnectedException {

		ServerConnector connector = ServicesContext.getInstance().currentConnector;
		Server currentHouse = ServicesContext.getInstance().currentHouse;

		if (currentHouse == null || connector == null) {

			throw new NotConnectedException();
		}
		// The interface calls this argument the notification; it is handed to the connector
		// unchanged.
		return connector.getArchive(currentHouse.serverGUID, cameraURN, cActionId);
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvera.android.domovea.tablet.services.resource.ResourceService#isArchiveFullListEnabled()
	 */
	@Override
	public boolean isArchiveFullListEnabled() throws NotConnectedException {

		ServerConnector connector = ServicesContext.getInstance().currentConnector;

		if (connector == null) {
			throw new NotConnectedException();
		}

		// The full archive list is enabled only for LOCAL_ICE connectors; any other server type,
		// WEB included, yields false.
		return connector.getServerType() == ServerType.LOCAL_ICE;
	}

	@Override
	public byte[] getPresetIcon(Integer iconID) {
		ServerConnector connector = ServicesContext.getInstance().currentConnector;
		Server currentHouse = ServicesContext.getInstance().currentHouse;
		byte[] result = null;

		// Unlike the archive methods, a missing connector or house yields null rather than an
		// exception.
		if (currentHouse != null && connector != null) {
			result = connector.getPresetImage(currentHouse.serverGUID, iconID);
		}

		return result;
	}

	@Override
	public void fireArchiveCacheUpdated(ArchiveAction action) {

		// Read once and reused by every branch; the branches below dereference them without a null
		// check, so this is expected to run only while connected.
		ServerConnector connector = ServicesContext.getInstance().currentConnector;
		Server currentHouse = ServicesContext.getInstance().currentHouse;

		// ATOMIC_ADD has two steps: UI listeners whose camera URN list contains the archive's
		// camera get fireArchiveAdded, then status subscribers following that camera get the
		// cached list.
		if (action.type == ArchiveAction.Type.ATOMIC_ADD) {
			synchronized (this.listeners) {
				for (UIArchiveListener listener : this.listeners) {
					if (listener.getCameraURNList().contains(action.archive.cameraURN)) {
						listener.fireArchiveAdded(action.archive);
					}
				}
			}

			// The cache is read once, after the UI listeners, and this same archiveList is passed
			// to each ArchiveListStatus built below, e.g. two subscribers on one camera both get
			// this one list.
			List<Archive> archiveList = connector.getArchiveListFromCache(currentHouse.serverGUID, action.archive.cameraURN);
			synchronized (this.subsetListeners) {
				for (StatusSubsetListener<BaseIdentifier, AbstractStatusObject> listener : this.subsetListeners) {
					// A subscriber may follow several identifiers; each one whose objectIdentifier
					// equals the archive's cameraURN produces its own statusChanged call.
					for (BaseIdentifier baseIdentifier : listener.getListenedBaseIdentifierList()) {
						if (baseIdentifier.objectIdentifier.equals(action.archive.cameraURN)) {
							listener.statusChanged(new ArchiveListStatus(baseIdentifier, archiveList));
						}
					}
				}
			}
		}
		else if (action.type == ArchiveAction.Type.ATOMIC_REMOVE) {
			// ATOMIC_REMOVE repeats the ATOMIC_ADD steps, but UI listeners get fireArchiveDeleted
			// instead.
			synchronized (this.listeners) {
				for (UIArchiveListener listener : this.listeners) {
					if (listener.getCameraURNList().contains(action.archive.cameraURN)) {
						listener.fireArchiveDeleted(action.archive);
					}
				}
			}
			List<Archive> archiveList = connector.getArchiveListFromCache(currentHouse.serverGUID, action.archive.cameraURN);
			synchronized (this.subsetListeners) {
				for (StatusSubsetListener<BaseIdentifier, AbstractStatusObject> listener : this.subsetListeners) {
					for (BaseIdentifier baseIdentifier : listener.getListenedBaseIdentifierList()) {
						if (baseIdentifier.objectIdentifier.equals(action.archive.cameraURN)) {
							listener.statusChanged(new ArchiveListStatus(baseIdentifier, archiveList));
						}
					}
				}
			}
		}
		else if (action.type == ArchiveAction.Type.GLOBAL_REFRESH) {
			// GLOBAL_REFRESH skips the UI archive listeners and, with no camera filter, re-reads
			// the cache once for every identifier of every subscriber.
			synchronized (this.subsetListeners) {
				for (StatusSubsetListener<BaseIdentifier, AbstractStatusObject> listener : this.subsetListeners) {
					for (BaseIdentifier baseIdentifier : listener.getListenedBaseIdentifierList()) {
						List<Archive> archiveList = connector.getArchiveListFromCache(currentHouse.serverGUID, baseIdentifier.objectIdentifier);
						listener.statusChanged(new ArchiveListStatus(baseIdentifier, archiveList));

					}
				}
			}
		}
	}

	@Override
	public void addArchiveListener(UIArchiveListener listener) {

		// Duplicates are not checked: a listener added twice is notified twice, and
		// ArrayList.remove takes out only its first occurrence.
		synchronized (this.listeners) {

			this.listeners.add(listener);
		}
	}

	@Override
	public void removeArchiveListener(UIArchiveListener listener) {

		synchronized (this.listeners) {

			this.listeners.remove(listener);
		}
	}

	@Override
	public void subcribeToDeviceStatus(StatusSubsetListener<BaseIdentifier, AbstractStatusObject> listener) {
		// Only records the subscriber locally; unlike unsubscribing, no connector call is made
		// here.
		synchronized (this.subsetListeners) {
			this.subsetListeners.add(listener);
		}
	}

	@Override
	public void unsubscribeToDeviceStatus(StatusSubsetListener<BaseIdentifier, AbstractStatusObject> listener) {
		synchronized (this.subsetListeners) {
			// The connector is told to stop listening to the subscriber's identifiers only if the
			// listener was in the list and a connector exists; otherwise only a warning is logged.
			if (this.subsetListeners.remove(listener) && ServicesContext.getInstance().currentConnector != null) {
				ServicesContext.getInstance().currentConnector
						.removeDeviceToListen(listener.getListenedBaseIdentifierList());
			} else {
				Log.w(TAG, "unsubscribeToDeviceStatus called while not connected");
			}
		}
	}

	@Override
	public void getAsyncDevicesStatus(List<BaseIdentifier> objectIdentifierList) {}

	@Override
	public AbstractPropertyObject getSyncDeviceStatus(BaseIdentifier baseIdentifier) {
		// Reuses getArchiveListFromCache, swallowing NotConnectedException so that a missing
		// connection gives no status instead of an exception.
		List<Archive> archiveList = null;
		try {
			archiveList = getArchiveListFromCache(baseIdentifier);
		} catch (NotConnectedException e) {
			// not connected: no status available
		}
		// A null list, whether left by the caught exception or returned by the connector, yields
		// null rather than an empty ArchiveListStatus.
		return archiveList==null? null : new ArchiveListStatus(baseIdentifier, archiveList);
	}
}
