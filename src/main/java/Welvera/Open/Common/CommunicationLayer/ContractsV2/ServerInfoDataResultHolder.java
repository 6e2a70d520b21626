/*
 * Keeps a ServerInfoDataResult for out-parameters and for class unmarshaling, where the Ice
 * runtime calls patch once the instance has been read.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

public final class ServerInfoDataResultHolder extends ObjectHolderBase<ServerInfoDataResult>
{
    public
    ServerInfoDataResultHolder()
    {
    }

    public
    ServerInfoDataResultHolder(ServerInfoDataResult value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        // A null v is stored as null because casting null never throws; any other class raises an
        // unexpected-object error naming the expected and the received type id.
        try
        {
	    value = (ServerInfoDataResult)v;
        }
        catch(ClassCastException ex)
        {
	    IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return ServerInfoDataResult.ice_staticId();
    }
}
