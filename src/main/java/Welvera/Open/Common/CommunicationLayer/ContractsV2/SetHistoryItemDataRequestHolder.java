/*
 * Holds a SetHistoryItemDataRequest for out values and delayed patching by the Ice runtime, with
 * type() naming the id expected from the stream.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetHistoryItemDataRequestHolder extends Ice.ObjectHolderBase<SetHistoryItemDataRequest>
{
    public
    SetHistoryItemDataRequestHolder()
    {
    }

    public
    SetHistoryItemDataRequestHolder(SetHistoryItemDataRequest value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (SetHistoryItemDataRequest)v;
        }
        catch(ClassCastException ex)
        {
            // A mismatched class raises an error naming both ids; a null v simply clears value.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return SetHistoryItemDataRequest.ice_staticId();
    }
}
