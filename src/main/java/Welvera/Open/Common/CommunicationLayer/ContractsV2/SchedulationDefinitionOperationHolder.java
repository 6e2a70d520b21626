/*
 * Keeps one SchedulationDefinitionOperation as a mutable value. The stream calls patch to store a
 * decoded object once it arrives, and type gives the expected type id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

public final class SchedulationDefinitionOperationHolder
        extends ObjectHolderBase<SchedulationDefinitionOperation>
{
    public
    SchedulationDefinitionOperationHolder()
    {
    }

    public
    SchedulationDefinitionOperationHolder(SchedulationDefinitionOperation v)
    {
        value = v;
    }

    /**
     * A null v casts without error and stores null. Any other object of the wrong type is reported
     * through Ex.throwUOE, with the expected id from type() and the id the object reports.
     */
    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (SchedulationDefinitionOperation)v;
        }
        catch(ClassCastException ex)
        {
            Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return SchedulationDefinitionOperation.ice_staticId();
    }
}
