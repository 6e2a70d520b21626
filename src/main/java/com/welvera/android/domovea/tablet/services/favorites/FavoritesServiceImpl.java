/*
 * Keeps the favorite list in the local database and passes favorite updates on to status
 * listeners. Add, remove and reorder each check that a house is selected. Each then changes the
 * favorite root's group children inside one SQLite transaction opened through the shared database
 * manager. Updates from the connector replace the cached identifier list and reach every
 * subscribed listener as a FavoriteStatus. The listener list has its own lock, while the three
 * database methods synchronize on the service.
 */
package com.welvera.android.domovea.tablet.services.favorites;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.FavoriteIdentifier;
import com.welvera.android.domovea.tablet.bo.GroupChild;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.persistence.DatabaseManager;
import com.welvera.android.domovea.tablet.persistence.dao.GroupChildTable;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.status.AbstractPropertyObject;
import com.welvera.android.domovea.tablet.services.status.StatusSubsetListener;
import com.welvera.android.domovea.tablet.services.status.common.FavoriteStatus;

import java.util.ArrayList;
import java.util.List;

public class FavoritesServiceImpl implements FavoriteService
{
	private final Context context;
	/**
	 * Holds the last list passed to fireFavoriteListUpdated; each update replaces the reference
	 * rather than merging into it.
	 */
	private List<FavoriteIdentifier> favoriteIdentifierList = new ArrayList<FavoriteIdentifier>();
	private List<StatusSubsetListener> subsetListeners = new ArrayList<StatusSubsetListener>();
	private Integer remoteFavoriteId;
	
	public FavoritesServiceImpl(Context context, SettingsService settingsService)
	{
		this.context = context;
	}
	
	// do nothing now part
	@Override
	public void getAsyncDevicesStatus(List identifiers) {
	}

	// do nothing now part
	@Override
	public AbstractPropertyObject getSyncDeviceStatus(Void identifier) {
		return null;
	}

	@Override
	public void fireFavoriteListUpdated(List<FavoriteIdentifier> favoriteList) {
		this.favoriteIdentifierList = favoriteList;
		// Uses the same lock as subscribe and unsubscribe, so the listener list cannot change
		// during the loop.
		synchronized (subsetListeners)
		{
			for (StatusSubsetListener l : subsetListeners)
				l.statusChanged(new FavoriteStatus(favoriteList));
		}
	}

	@Override
	public Integer getFavoriteId() {
		return remoteFavoriteId;
	}

	@Override
	public synchronized void addFavorite(DataObject selectDataObject) throws NotConnectedException
	{
		// A null current house is treated as not connected, and the exception is thrown before any
		// database work.
		if (ServicesContext.getInstance().currentHouse == null)
			throw new NotConnectedException();

		Server server = ServicesContext.getInstance().currentHouse;
		SQLiteDatabase db = null;	
		try
		{
			db = DatabaseManager.getInstance().openDatabase();
			// Nothing is committed unless setTransactionSuccessful is reached; if a step throws,
			// endTransaction in the finally block rolls the change back.
			db.beginTransaction();
			// The new favorite goes after the current highest order: with a max of 4 it is saved
			// at order 5.
			int max = GroupChildTable.getMaxOrder(db, server.fkFavoriteRoot);
			GroupChildTable.saveGroupChild(db, server.fkFavoriteRoot, selectDataObject.id, max+1);
			db.setTransactionSuccessful();
		}
		finally
		{
			if (null != db)
				db.endTransaction();
			DatabaseManager.getInstance().closeDatabase();
		}
	}

	@Override
	public synchronized void removeFavorite(DataObject selectDataObject) throws NotConnectedException
	{
		if (ServicesContext.getInstance().currentHouse == null)
			throw new NotConnectedException();

		Server server = ServicesContext.getInstance().currentHouse;
		SQLiteDatabase db = null;	
		try
		{
			db = DatabaseManager.getInstance().openDatabase();
			db.beginTransaction();
			// The child is read before it is deleted because its order is needed afterwards, so
			// the object must already be a favorite.
			GroupChild oldGC = GroupChildTable.getGroupChild(db, server.fkFavoriteRoot, selectDataObject.id);
			GroupChildTable.deleteGroupChild(db, server.fkFavoriteRoot.intValue(), selectDataObject.id);
			GroupChildTable.fillOrderPosition(db, server.fkFavoriteRoot, oldGC.order);
			db.setTransactionSuccessful();
		}
		finally
		{
			if (null != db)
				db.endTransaction();
			DatabaseManager.getInstance().closeDatabase();
		}
	}

	@Override
	public synchronized void changePosition(DataObject selectDataObject, int currentPosition, int targetPosition) throws NotConnectedException
	{
		if (ServicesContext.getInstance().currentHouse == null)
			throw new NotConnectedException();

		Server server = ServicesContext.getInstance().currentHouse;
		SQLiteDatabase db = null;	
		try
		{
			db = DatabaseManager.getInstance().openDatabase();
			db.beginTransaction();

			// The three order changes run in this sequence inside one transaction: first the
			// current position, then the target position, then the move itself. A failure in any
			// of them leaves every order unchanged.
			GroupChildTable.fillOrderPosition(db, server.fkFavoriteRoot, currentPosition);
			GroupChildTable.freeOrderPosition(db, server.fkFavoriteRoot, targetPosition);
			GroupChildTable.updatePosition(db, server.fkFavoriteRoot, selectDataObject.id, targetPosition);
			db.setTransactionSuccessful();
		}
		finally
		{
			if (null != db)
				db.endTransaction();
			DatabaseManager.getInstance().closeDatabase();
		}
	}

	@Override
	public void subcribeToDeviceStatus(StatusSubsetListener listener) {
		synchronized (subsetListeners)
		{
			subsetListeners.add(listener);
		}
	}

	@Override
	public void unsubscribeToDeviceStatus(StatusSubsetListener listener) {
		synchronized (subsetListeners)
		{
			subsetListeners.remove(listener);
		}
	}
}
