/*
 * Mutable box for an ExtendedNotificationResponse array, usable as an out parameter; value starts
 * null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ExtendedNotificationResponseListHolder
{
    public ExtendedNotificationResponseListHolder()
    {
    }

    public ExtendedNotificationResponseListHolder(ExtendedNotificationResponse[] value)
    {
        this.value = value;
    }

    public ExtendedNotificationResponse[] value;
}
