/*
 * Holds a SetHistoryItemsRequest as an out-parameter, or as the slot the stream patches once the
 * instance with its HistoryItem array is decoded.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetHistoryItemsRequestHolder extends Ice.ObjectHolderBase<SetHistoryItemsRequest>
{
    public SetHistoryItemsRequestHolder()
    {
    }

    public SetHistoryItemsRequestHolder(SetHistoryItemsRequest value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (SetHistoryItemsRequest)v;
        }
        catch(ClassCastException ex)
        {
            // A wrong class is not stored; throwUOE reports the expected id and the id of v.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return SetHistoryItemsRequest.ice_staticId();
    }
}
