/*
 * Mutable box for one ExtendedNotificationDoneServerEvent proxy, for passing a proxy back through
 * a parameter; value defaults to null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ExtendedNotificationDoneServerEventPrxHolder
{
    public ExtendedNotificationDoneServerEventPrxHolder()
    {
    }

    public ExtendedNotificationDoneServerEventPrxHolder(ExtendedNotificationDoneServerEventPrx value)
    {
        this.value = value;
    }

    public ExtendedNotificationDoneServerEventPrx value;
}
