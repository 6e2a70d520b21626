/*
 * Holder that the stream fills with a decoded SessionDetails: null is accepted, and an instance of
 * another type raises an unexpected-object error naming the id from type().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Contains the details of a client session
 * 
 **/
public final class SessionDetailsHolder
        extends Ice.ObjectHolderBase<SessionDetails>
{
    public SessionDetailsHolder()
    {
    }
    
    public SessionDetailsHolder(SessionDetails value)
    {
        this.value = value;
    }
    
    public void
    patch(Ice.Object v)
    {
        if (v == null || v instanceof SessionDetails)
        {
            value = (SessionDetails) v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }
    
    public String
    type()
    {
        return SessionDetails.ice_staticId();
    }
}
