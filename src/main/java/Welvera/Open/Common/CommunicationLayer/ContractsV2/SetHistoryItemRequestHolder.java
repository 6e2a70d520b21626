/*
 * Holds a SetHistoryItemRequest so it can be passed as an out-parameter or filled in by the stream
 * once a class instance has been decoded.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetHistoryItemRequestHolder extends Ice.ObjectHolderBase<SetHistoryItemRequest>
{
    public SetHistoryItemRequestHolder()
    {
    }

    public SetHistoryItemRequestHolder(SetHistoryItemRequest value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A decoded object of the wrong class is reported with both type ids: the one expected
            // from type() and the one v actually has.
            value = (SetHistoryItemRequest)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return SetHistoryItemRequest.ice_staticId();
    }
}
