/*
 * Receives a Subscription instance from the Ice runtime once the stream has read it, and rejects
 * objects of any other class.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SubscriptionHolder extends Ice.ObjectHolderBase<Subscription>
{
    public SubscriptionHolder()
    {
    }

    public SubscriptionHolder(Subscription value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null v clears value. Another class leads to throwUOE, which reports the expected
            // id and v's own id.
            value = (Subscription)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return Subscription.ice_staticId();
    }
}
