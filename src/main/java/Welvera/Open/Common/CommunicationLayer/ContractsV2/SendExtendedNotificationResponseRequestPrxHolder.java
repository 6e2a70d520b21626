/*
 * Box for returning a SendExtendedNotificationResponseRequestPrx through an out parameter; value
 * is null until it is set by the constructor or the callee.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SendExtendedNotificationResponseRequestPrxHolder
{
    public SendExtendedNotificationResponseRequestPrxHolder()
    {
    }

    public SendExtendedNotificationResponseRequestPrxHolder(SendExtendedNotificationResponseRequestPrx value)
    {
        this.value = value;
    }

    public SendExtendedNotificationResponseRequestPrx value;
}
