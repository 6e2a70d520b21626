/*
 * Receives a decoded SubscribeToEventsRequest through patch. An instance of another class fails
 * the cast and raises an UnexpectedObjectException that names the id from type() and the id
 * actually received.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

/**
 * Out-parameter box for SubscribeToEventsRequest, filled by patch once the instance is decoded.
 */
public final class SubscribeToEventsRequestHolder extends Ice.ObjectHolderBase<SubscribeToEventsRequest>
{
    public
    SubscribeToEventsRequestHolder()
    {
    }

    public
    SubscribeToEventsRequestHolder(SubscribeToEventsRequest value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (SubscribeToEventsRequest)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return SubscribeToEventsRequest.ice_staticId();
    }
}
