/*
 * Mutable box that passes a SequenceNotificationsPrx back through an out-parameter, and value
 * starts as null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SequenceNotificationsPrxHolder
{
    public SequenceNotificationsPrxHolder()
    {
    }

    public SequenceNotificationsPrxHolder(SequenceNotificationsPrx value)
    {
        this.value = value;
    }

    public SequenceNotificationsPrx value;
}
