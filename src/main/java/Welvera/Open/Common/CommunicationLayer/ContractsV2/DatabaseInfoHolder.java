/*
 * Holds one DatabaseInfo object, set directly or filled later by patch, which accepts the
 * unmarshaled object only if it is a DatabaseInfo.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

/**
 * Holder class for DatabaseInfo.
 **/
public final class DatabaseInfoHolder extends ObjectHolderBase<DatabaseInfo>
{
    public DatabaseInfoHolder()
    {
    }

    public DatabaseInfoHolder(DatabaseInfo value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (DatabaseInfo)v;
        }
        catch(ClassCastException ex)
        {
            // An object of another class is rejected, with a report naming the expected type id
            // and the id the object carries.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return DatabaseInfo.ice_staticId();
    }
}
