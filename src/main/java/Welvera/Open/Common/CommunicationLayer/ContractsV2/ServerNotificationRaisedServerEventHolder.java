/*
 * Holds a ServerNotificationRaisedServerEvent reference that the runtime sets later through patch.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerNotificationRaisedServerEventHolder extends Ice.ObjectHolderBase<ServerNotificationRaisedServerEvent>
{
    public ServerNotificationRaisedServerEventHolder()
    {
    }

    public ServerNotificationRaisedServerEventHolder(ServerNotificationRaisedServerEvent value)
    {
        this.value = value;
    }

    /**
     * A null v passes the cast and clears value. An object of any other class triggers throwUOE
     * with the expected and actual type ids.
     */
    public void patch(Ice.Object v)
    {
        try
        {
            value = (ServerNotificationRaisedServerEvent)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return ServerNotificationRaisedServerEvent.ice_staticId();
    }
}
