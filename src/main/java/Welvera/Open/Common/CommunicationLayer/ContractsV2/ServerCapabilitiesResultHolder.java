/*
 * Holds a ServerCapabilitiesResult for out-parameters and for values the stream fills in later
 * through patch, which keeps null or a matching instance and rejects any other type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

public final class ServerCapabilitiesResultHolder extends ObjectHolderBase<ServerCapabilitiesResult>
{
    public ServerCapabilitiesResultHolder()
    {
    }

    public ServerCapabilitiesResultHolder(ServerCapabilitiesResult value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        // Null passes the cast, so ice_id() is called only on a non-null value of another type
        // when building the error.
        if(v == null || v instanceof ServerCapabilitiesResult)
        {
            value = (ServerCapabilitiesResult)v;
        }
        else
        {
            Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return ServerCapabilitiesResult.ice_staticId();
    }
}
