/*
 * Abstract base for favorite entries that fixes AbstractPropertyObject's identifier type to
 * BaseIdentifier; the constructor only forwards the identifier.
 */
package com.welvera.android.domovea.tablet.services.status;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;

public abstract class AbstractFavoriteObject extends AbstractPropertyObject<BaseIdentifier>
{
    //TODO add common favorite properties
    
	protected AbstractFavoriteObject(BaseIdentifier identifier)
	{
		super(identifier);
	}

}
