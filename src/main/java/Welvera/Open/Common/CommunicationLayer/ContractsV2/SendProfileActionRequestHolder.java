/*
 * Stores a SendProfileActionRequest in the inherited value field, from the constructor or from the
 * stream through patch.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for SendProfileActionRequest, filled by patch once the instance is decoded.
 */
public final class SendProfileActionRequestHolder extends Ice.ObjectHolderBase<SendProfileActionRequest>
{
    public
    SendProfileActionRequestHolder()
    {
    }

    public
    SendProfileActionRequestHolder(SendProfileActionRequest value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (SendProfileActionRequest)v;
        }
        catch(ClassCastException ex)
        {
            // A decoded object of another class raises UnexpectedObjectException, with type() as
            // the expected id.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return SendProfileActionRequest.ice_staticId();
    }
}
