/*
 * Out-parameter box and patcher for HistoryItem: patch stores the decoded object if it is a
 * HistoryItem and otherwise reports both the expected and received type ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

public final class HistoryItemHolder extends ObjectHolderBase<HistoryItem>
{
    public
    HistoryItemHolder()
    {
    }

    public
    HistoryItemHolder(HistoryItem value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (HistoryItem)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return HistoryItem.ice_staticId();
    }
}
