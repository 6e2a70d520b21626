/*
 * Mutable holder for a SetScheduledInstancesStateRequestPrx out parameter; value is null until an
 * operation fills it.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetScheduledInstancesStateRequestPrxHolder
{
    public SetScheduledInstancesStateRequestPrxHolder()
    {
    }

    public SetScheduledInstancesStateRequestPrxHolder(SetScheduledInstancesStateRequestPrx value)
    {
        this.value = value;
    }

    public SetScheduledInstancesStateRequestPrx value;
}
