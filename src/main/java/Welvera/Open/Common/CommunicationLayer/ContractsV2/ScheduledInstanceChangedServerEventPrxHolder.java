/*
 * Mutable box letting a call return a ScheduledInstanceChangedServerEventPrx through a parameter;
 * value is null until assigned.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ScheduledInstanceChangedServerEventPrxHolder
{
    public
    ScheduledInstanceChangedServerEventPrxHolder()
    {
    }

    public
    ScheduledInstanceChangedServerEventPrxHolder(ScheduledInstanceChangedServerEventPrx value)
    {
        this.value = value;
    }

    public ScheduledInstanceChangedServerEventPrx value;
}
