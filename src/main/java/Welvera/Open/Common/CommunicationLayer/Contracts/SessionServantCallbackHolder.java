/*
 * Holder that Ice object unmarshalling fills with a SessionServantCallback. patch stores the
 * delivered object, and type gives the expected type id for error reporting.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

final public class SessionServantCallbackHolder extends Ice.ObjectHolderBase<SessionServantCallback>
{
    public SessionServantCallbackHolder()
    {
    }

    public SessionServantCallbackHolder(SessionServantCallback value)
    {
        this.value = value;
    }

    /**
     * A null v casts without error and clears value. An object of another type goes to throwUOE
     * with the expected id and v's own id.
     */
    public void patch(Ice.Object v)
    {
        try
        {
            value = (SessionServantCallback)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return _SessionServantCallbackDisp.ice_staticId();
    }
}
