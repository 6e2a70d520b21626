/*
 * Holder that the stream fills with a decoded SessionData: patch accepts null or a SessionData and
 * otherwise reports the mismatch using the expected id from type().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Contains the stored data of a client session
 * 
 **/
public final class SessionDataHolder
        extends Ice.ObjectHolderBase<SessionData>
{
    public SessionDataHolder()
    {
    }
    
    public SessionDataHolder(SessionData value)
    {
        this.value = value;
    }
    
    public void
    patch(Ice.Object v)
    {
        if (v == null || v instanceof SessionData)
        {
            value = (SessionData) v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }
    
    public String
    type()
    {
        return SessionData.ice_staticId();
    }
}
