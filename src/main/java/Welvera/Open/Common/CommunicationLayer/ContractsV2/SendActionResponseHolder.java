/*
 * Boxes one SendActionResponse in the inherited value field for unmarshaling to fill through
 * patch. A received object of another class makes patch throw via throwUOE, naming
 * SendActionResponse as the expected type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SendActionResponseHolder extends Ice.ObjectHolderBase<SendActionResponse>
{
    public
    SendActionResponseHolder()
    {
    }

    public
    SendActionResponseHolder(SendActionResponse value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (SendActionResponse)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return SendActionResponse.ice_staticId();
    }
}
