/*
 * Holder that Ice object unmarshalling fills with a SessionServant. patch casts the delivered
 * object into value. A wrong type is reported through throwUOE with this type's id and the
 * object's id, and a null object simply clears value.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

final public class SessionServantHolder extends Ice.ObjectHolderBase<SessionServant>
{
    public SessionServantHolder()
    {
    }

    public SessionServantHolder(SessionServant value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (SessionServant)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return _SessionServantDisp.ice_staticId();
    }
}
