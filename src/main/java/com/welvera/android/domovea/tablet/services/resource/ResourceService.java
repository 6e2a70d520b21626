package com.welvera.android.domovea.tablet.services.resource;

import android.graphics.Bitmap;

import com.welvera.android.domovea.tablet.bo.Archive;
import com.welvera.android.domovea.tablet.connector.BadParametersException;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.SubsetListenerManager;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;

import java.util.Calendar;
import java.util.List;

/**
 * Extends ArchiveListener so that cache updates reach this service, which passes them on to UI and
 * status subscribers. In ResourceServiceImpl, the archive methods throw NotConnectedException when
 * either the current connector or the current house is missing. getIcon, getCameraSnapshot and
 * getPresetIcon return null in that case instead of throwing. Icons are never served over a WEB
 * connection, and snapshots never over LOCAL_ICE. isArchiveFullListEnabled is true only for
 * LOCAL_ICE. Callers must handle null results as well as the exception.
 */
public interface ResourceService extends ArchiveListener, SubsetListenerManager<BaseIdentifier, AbstractStatusObject> {

	/**
	 * Load an icon resource from an iconID
	 * @param iconID
	 * @return a bitmap of the icon
	 */
	Bitmap getIcon(String iconID);

	/**
	 * Load snapshot from current camera
	 * @param identifier ObjectIdentifier of the camera
	 * @return a byte array of the snapshot picture.
	 */
	byte[] getCameraSnapshot(BaseIdentifier identifier);

	/**
	 *
	 * @param archiveGUID
	 * @return a byte array of the archive.
	 * @throws NotConnectedException will be thrown if the DomoveaServices object is not connected to any house.
	 */
	byte[] getArchiveBitmap(String archiveGUID) throws NotConnectedException;

	/**
	 *
	 * @param archive to delete.
	 * @throws NotConnectedException will be thrown if the DomoveaServices object is not connected to any house.
	 */
	void removeArchive(Archive archive) throws NotConnectedException;

	/**
	 *
	 * @param cameraURN
	 * @param beginDate
	 * @param endDate
	 * @return list of archives for one camera, between 2 dates.
	 * @throws NotConnectedException will be thrown if the DomoveaServices object is not connected to any house.
	 * @throws BadParametersException will be thrown if the parameters are rejected.
	 */
	List<Archive> getArchivesByCamera(BaseIdentifier cameraURN, Calendar beginDate, Calendar endDate)
	throws NotConnectedException, BadParametersException;

	/**
	 *
	 * @param cameraURN
	 * @return archives existence of the camera
	 * @throws NotConnectedException will be thrown if the DomoveaServices object is not connected to any house.
	 */
	boolean cameraHasArchive(BaseIdentifier cameraURN) throws NotConnectedException;

	/**
	 *
	 * @param cameraURN
	 * @return list of archive for one camera, read from the archive cache.
	 * @throws NotConnectedException will be thrown if the DomoveaServices object is not connected to any house.
	 */
	List<Archive> getArchiveListFromCache(BaseIdentifier cameraURN) throws NotConnectedException;

	/**
	 *
	 * @param cameraURN
	 * @param notification
	 * @return archive for one camera found by notification
	 * @throws NotConnectedException will be thrown if the DomoveaServices object is not connected to any house.
	 */
	Archive getArchiveByNotification(BaseIdentifier cameraURN, String notification) throws NotConnectedException;

	/**
	 *
	 * @return Whether or not connection is local.
	 * @throws NotConnectedException will be thrown if the DomoveaServices object is not connected to any house.
	 */
	boolean isArchiveFullListEnabled() throws NotConnectedException;

	/**
	 * Load Preset icon from server.
	 * @param iconID identifier of the preset
	 * @return bitmap, return null if we are not connected.
	 */
	byte[] getPresetIcon(Integer iconID);

    /** LISTENERS*/

	/**
	 *
	 * @param listener to add into the listener list.
	 */
	void addArchiveListener(UIArchiveListener listener);

	/**
	 *
	 * @param listener to remove from the listener list.
	 */
	void removeArchiveListener(UIArchiveListener listener);


}
