/*
 * Keeps one ServerInfoDataChangedServerEvent in the inherited value field so that a stream's patch
 * callback, or a callee filling an output slot, can set it. patch casts the incoming object, and
 * on a class mismatch it reports the expected id from type() together with the object's actual id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

final public class ServerInfoDataChangedServerEventHolder extends ObjectHolderBase<ServerInfoDataChangedServerEvent>
{
    public ServerInfoDataChangedServerEventHolder()
    {
    }

    public ServerInfoDataChangedServerEventHolder(ServerInfoDataChangedServerEvent value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (ServerInfoDataChangedServerEvent)v;
        }
        catch(ClassCastException ex)
        {
            // Reached only for a non-null v of another class, since a null casts cleanly.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return ServerInfoDataChangedServerEvent.ice_staticId();
    }
}
