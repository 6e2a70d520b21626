/*
 * Receives a SecurityStatusChangedServerEvent through patch once the stream has decoded it, and
 * keeps it in the value field inherited from the base class.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SecurityStatusChangedServerEventHolder extends Ice.ObjectHolderBase<SecurityStatusChangedServerEvent>
{
    public SecurityStatusChangedServerEventHolder()
    {
    }

    public SecurityStatusChangedServerEventHolder(SecurityStatusChangedServerEvent value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        // A null v casts without error and just clears value. An object of any other class goes to
        // throwUOE with the expected and actual type IDs.
        try
        {
            value = (SecurityStatusChangedServerEvent)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return SecurityStatusChangedServerEvent.ice_staticId();
    }
}
