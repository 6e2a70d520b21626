/*
 * Holds a ServerEvent for out-parameters and for objects patched in after decoding.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerEventHolder extends Ice.ObjectHolderBase<ServerEvent>
{
    public ServerEventHolder()
    {
    }

    public ServerEventHolder(ServerEvent value)
    {
        this.value = value;
    }

    /**
     * Any ServerEvent subtype, such as ServerClosingServerEvent, passes the cast. A null stores
     * null, and an object of another type goes to IceInternal.Ex.throwUOE with both type ids.
     */
    public void patch(Ice.Object v)
    {
        try
        {
            value = (ServerEvent)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return ServerEvent.ice_staticId();
    }
}
