/*
 * Boxes one SendActionResult in the inherited value field so unmarshaling can fill it through
 * patch. Receiving an object of another class makes patch throw via throwUOE, naming
 * SendActionResult as the expected type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SendActionResultHolder extends Ice.ObjectHolderBase<SendActionResult>
{
    public
    SendActionResultHolder()
    {
    }

    public
    SendActionResultHolder(SendActionResult value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (SendActionResult)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return SendActionResult.ice_staticId();
    }
}
