/*
 * Mutable box holding one ExtendedNotificationResponse proxy, so an operation can return it
 * through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ExtendedNotificationResponsePrxHolder
{
    public ExtendedNotificationResponsePrxHolder()
    {
    }

    public ExtendedNotificationResponsePrxHolder(ExtendedNotificationResponsePrx value)
    {
	this.value = value;
    }

    public ExtendedNotificationResponsePrx value;
}
