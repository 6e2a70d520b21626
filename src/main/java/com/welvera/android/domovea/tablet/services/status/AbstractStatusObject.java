/*
 * Abstract base for status objects keyed by BaseIdentifier, adding only the shared constant
 * UNKNOWN_VALUE, the string "---", for subclasses.
 */
package com.welvera.android.domovea.tablet.services.status;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;

public abstract class AbstractStatusObject extends AbstractPropertyObject<BaseIdentifier>
{
    public static final String UNKNOWN_VALUE = "---";
    
    protected AbstractStatusObject(BaseIdentifier identifier) 
    {
        super(identifier);
    }
}
