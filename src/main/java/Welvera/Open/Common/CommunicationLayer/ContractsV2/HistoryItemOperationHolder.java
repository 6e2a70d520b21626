/*
 * Out-parameter box and patcher for HistoryItemOperation; patch keeps the decoded object when its
 * class matches and otherwise raises an error naming the expected and actual ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

public final class HistoryItemOperationHolder extends ObjectHolderBase<HistoryItemOperation>
{
    public
    HistoryItemOperationHolder()
    {
    }

    public
    HistoryItemOperationHolder(HistoryItemOperation value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (HistoryItemOperation)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return HistoryItemOperation.ice_staticId();
    }
}
