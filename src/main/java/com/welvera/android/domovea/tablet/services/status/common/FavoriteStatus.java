/*
 * Favorite update status holding the list of changed favorite identifiers. Its constructor passes
 * null to the parent constructor instead of a device identifier.
 */
package com.welvera.android.domovea.tablet.services.status.common;

import com.welvera.android.domovea.tablet.bo.FavoriteIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractFavoriteObject;

import java.util.List;

/**
 * Favorite update bundle status object
 */
public class FavoriteStatus extends AbstractFavoriteObject {
	
	/** list of updated favorite identifiers */
	public List<FavoriteIdentifier> favoriteIdentifiers;

	public FavoriteStatus(List<FavoriteIdentifier> favoriteIdentifiers) {
		super(null);
		this.favoriteIdentifiers = favoriteIdentifiers;
	}

}
