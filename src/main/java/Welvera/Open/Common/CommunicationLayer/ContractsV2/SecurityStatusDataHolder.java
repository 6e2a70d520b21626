/*
 * Holds a SecurityStatusData that patch fills in once the stream has decoded the referenced
 * object.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SecurityStatusDataHolder extends Ice.ObjectHolderBase<SecurityStatusData>
{
    public SecurityStatusDataHolder()
    {
    }

    public SecurityStatusDataHolder(SecurityStatusData value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        // A null v clears value. Any other class fails through throwUOE, which names the ID that
        // type() returns and the received object's ID.
        try
        {
            value = (SecurityStatusData)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return SecurityStatusData.ice_staticId();
    }
}
