package com.welvera.android.domovea.tablet.connector;

import com.welvera.android.domovea.tablet.bo.FavoriteIdentifier;

import java.util.List;

/**
 * Receives favorite list updates from a connector.
 */
public interface FavoriteListener {

    /**
     * The favorite list changed.
     * 
     * @param favoriteList new favorite list
     */
    void fireFavoriteListUpdated(List<FavoriteIdentifier> favoriteList);

    /**
     * @return the id of the favorite group, or null
     */
    Integer getFavoriteId();
}
