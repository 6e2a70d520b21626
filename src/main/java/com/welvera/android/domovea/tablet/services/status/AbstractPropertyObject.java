/*
 * Generic base with a final identifier and two public metadata fields; metadatasChanged starts
 * false and newMetadata starts null until a caller sets them.
 */
package com.welvera.android.domovea.tablet.services.status;

import java.util.Map;

public abstract class AbstractPropertyObject<IdentifierType>
{
    public final IdentifierType identifier;
    
    public boolean metadatasChanged = false;
    public Map<Integer, String> newMetadata = null;
    
    public AbstractPropertyObject(IdentifierType identifier)
    {
        this.identifier = identifier;
    }
}
