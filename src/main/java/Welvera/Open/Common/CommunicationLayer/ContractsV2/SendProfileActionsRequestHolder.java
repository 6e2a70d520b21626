/*
 * Boxes a SendProfileActionsRequest that is read as an object reference, so value keeps its
 * constructor value until the decoder calls patch with the decoded instance.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for SendProfileActionsRequest, filled by patch once the instance is decoded.
 */
public final class SendProfileActionsRequestHolder extends Ice.ObjectHolderBase<SendProfileActionsRequest>
{
    public
    SendProfileActionsRequestHolder()
    {
    }

    public
    SendProfileActionsRequestHolder(SendProfileActionsRequest value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (SendProfileActionsRequest)v;
        }
        catch(ClassCastException ex)
        {
            // An object of another class fails the cast, and throwUOE is given both the expected
            // and the actual type id.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return SendProfileActionsRequest.ice_staticId();
    }
}
