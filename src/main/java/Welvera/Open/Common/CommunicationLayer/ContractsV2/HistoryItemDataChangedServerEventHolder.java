/*
 * Holds one HistoryItemDataChangedServerEvent for out-parameters and also acts as an unmarshaling
 * patcher: patch stores the decoded instance when its class matches.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

public final class HistoryItemDataChangedServerEventHolder extends ObjectHolderBase<HistoryItemDataChangedServerEvent>
{
    public
    HistoryItemDataChangedServerEventHolder()
    {
    }

    public
    HistoryItemDataChangedServerEventHolder(HistoryItemDataChangedServerEvent value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (HistoryItemDataChangedServerEvent)v;
        }
        catch(ClassCastException ex)
        {
            // Reached only for a non-null object of another class, because a null instance passes
            // the cast and is stored as is.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return HistoryItemDataChangedServerEvent.ice_staticId();
    }
}
