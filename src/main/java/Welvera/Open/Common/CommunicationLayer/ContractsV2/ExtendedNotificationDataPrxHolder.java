/*
 * Mutable box for one ExtendedNotificationData proxy, usable as an out parameter; value starts
 * null with the no-argument constructor.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ExtendedNotificationDataPrxHolder
{
    public ExtendedNotificationDataPrxHolder()
    {
    }

    public ExtendedNotificationDataPrxHolder(ExtendedNotificationDataPrx value)
    {
        this.value = value;
    }

    public ExtendedNotificationDataPrx value;
}
