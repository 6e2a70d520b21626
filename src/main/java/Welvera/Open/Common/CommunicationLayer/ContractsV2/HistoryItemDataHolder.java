/*
 * Out-parameter box and unmarshaling patcher for HistoryItemData: patch stores the decoded object
 * when it is a HistoryItemData, and type supplies the id reported on a mismatch.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

public final class HistoryItemDataHolder extends ObjectHolderBase<HistoryItemData>
{
    public
    HistoryItemDataHolder()
    {
    }

    public
    HistoryItemDataHolder(HistoryItemData value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (HistoryItemData)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return HistoryItemData.ice_staticId();
    }
}
