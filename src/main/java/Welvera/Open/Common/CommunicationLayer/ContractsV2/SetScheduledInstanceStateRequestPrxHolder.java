/*
 * Mutable box for returning a SetScheduledInstanceStateRequestPrx through an out parameter; value
 * starts null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetScheduledInstanceStateRequestPrxHolder
{
    public SetScheduledInstanceStateRequestPrxHolder()
    {
    }

    public SetScheduledInstanceStateRequestPrxHolder(SetScheduledInstanceStateRequestPrx value)
    {
        this.value = value;
    }

    public SetScheduledInstanceStateRequestPrx value;
}
