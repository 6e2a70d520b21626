package com.welvera.android.domovea.tablet.services.favorites;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.FavoriteListener;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.SubsetListenerManager;
import com.welvera.android.domovea.tablet.services.status.AbstractFavoriteObject;

/**
 * Also receives favorite list updates as a FavoriteListener and passes them on to subset
 * listeners.
 */
public interface FavoriteService extends FavoriteListener, SubsetListenerManager<Void, AbstractFavoriteObject>
{
	/**
	 * Add the selected device to the favorite list.
	 * @param selectDataObject
	 * @throws NotConnectedException 
	 */
	void addFavorite(DataObject selectDataObject) throws NotConnectedException;
	
	/**
	 * Remove the selected device from the favorite list. Device mus be already in the favorite list.
	 * @param selectDataObject
	 * @throws NotConnectedException 
	 */
	void removeFavorite(DataObject selectDataObject) throws NotConnectedException;
	
	/**
	 * Positions are the stored order values of the favorite group, not list indexes.
	 */
	void changePosition(DataObject selectDataObject, int currentPosition, int targetPosition)  throws NotConnectedException;
}
