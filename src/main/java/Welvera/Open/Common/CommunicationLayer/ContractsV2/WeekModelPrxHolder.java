/*
 * Wraps a WeekModelPrx in a public field that callers can read or replace.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Holder class for <code>WeekModelPrx</code>.
 **/
public final class WeekModelPrxHolder
{
    public WeekModelPrxHolder()
    {
    }

    public WeekModelPrxHolder(WeekModelPrx value)
    {
        this.value = value;
    }

    public WeekModelPrx value;
}
