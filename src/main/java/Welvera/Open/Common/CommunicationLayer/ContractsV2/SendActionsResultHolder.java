/*
 * Stores a SendActionsResult in the inherited value field, either from the constructor or from the
 * stream through patch.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for SendActionsResult, filled by patch once the instance is decoded.
 */
public final class SendActionsResultHolder extends Ice.ObjectHolderBase<SendActionsResult>
{
    public
    SendActionsResultHolder()
    {
    }

    public
    SendActionsResultHolder(SendActionsResult value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (SendActionsResult)v;
        }
        catch(ClassCastException ex)
        {
            // An instance of another class raises UnexpectedObjectException with type() as the
            // expected id.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return SendActionsResult.ice_staticId();
    }
}
