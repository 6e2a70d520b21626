/*
 * Holds a ServerClosingServerEvent for out-parameters and for objects patched in after decoding.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerClosingServerEventHolder extends Ice.ObjectHolderBase<ServerClosingServerEvent>
{
    public ServerClosingServerEventHolder()
    {
    }

    public ServerClosingServerEventHolder(ServerClosingServerEvent value)
    {
        this.value = value;
    }

    /**
     * Called with the decoded object. A null stores null. An object of another type goes to
     * IceInternal.Ex.throwUOE with the expected and actual type ids.
     */
    public void patch(Ice.Object v)
    {
        try
        {
            value = (ServerClosingServerEvent)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return ServerClosingServerEvent.ice_staticId();
    }
}
