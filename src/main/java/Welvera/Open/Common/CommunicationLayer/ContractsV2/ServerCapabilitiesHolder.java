/*
 * Holds a ServerCapabilities for out-parameters and for values patched in later, and patch stores
 * null or a matching instance and rejects other types.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

public final class ServerCapabilitiesHolder extends ObjectHolderBase<ServerCapabilities>
{
    public ServerCapabilitiesHolder()
    {
    }

    public ServerCapabilitiesHolder(ServerCapabilities value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        // The cast of null succeeds, so ice_id() is called only on a non-null value of a foreign
        // type when reporting the mismatch.
        if(v == null || v instanceof ServerCapabilities)
        {
            value = (ServerCapabilities)v;
        }
        else
        {
            Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return ServerCapabilities.ice_staticId();
    }
}
