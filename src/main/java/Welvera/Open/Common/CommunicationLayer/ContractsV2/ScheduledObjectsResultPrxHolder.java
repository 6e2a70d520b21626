/*
 * Wraps one ScheduledObjectsResultPrx in a public mutable field that code can set and read back.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Holder class for a ScheduledObjectsResultPrx value.
 **/
public final class ScheduledObjectsResultPrxHolder
{
    public
    ScheduledObjectsResultPrxHolder()
    {
    }

    public
    ScheduledObjectsResultPrxHolder(ScheduledObjectsResultPrx value)
    {
        this.value = value;
    }

    /**
     * Stays null when the no-argument constructor is used.
     */
    public ScheduledObjectsResultPrx value;
}
