/*
 * Receives an unmarshalled HistoryItemsChangedServerEvent through patch once the stream resolves
 * the instance, and rejects objects of any other type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HistoryItemsChangedServerEventHolder extends Ice.ObjectHolderBase<HistoryItemsChangedServerEvent>
{
    public HistoryItemsChangedServerEventHolder()
    {
    }

    public HistoryItemsChangedServerEventHolder(HistoryItemsChangedServerEvent value)
    {
        this.value = value;
    }

    @Override
    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null v casts fine and clears value. An object of the wrong type raises an error
            // naming the expected type and v's id.
            value = (HistoryItemsChangedServerEvent)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    @Override
    public String type()
    {
        return HistoryItemsChangedServerEvent.ice_staticId();
    }
}
