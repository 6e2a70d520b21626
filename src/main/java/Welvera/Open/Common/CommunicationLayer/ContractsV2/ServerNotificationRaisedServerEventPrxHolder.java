/*
 * Mutable container for one ServerNotificationRaisedServerEventPrx, exposed through a public field
 * that stays null until the constructor or a caller sets it.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerNotificationRaisedServerEventPrxHolder
{
    public ServerNotificationRaisedServerEventPrxHolder()
    {
    }

    public ServerNotificationRaisedServerEventPrxHolder(ServerNotificationRaisedServerEventPrx value)
    {
        this.value = value;
    }

    public ServerNotificationRaisedServerEventPrx value;
}
