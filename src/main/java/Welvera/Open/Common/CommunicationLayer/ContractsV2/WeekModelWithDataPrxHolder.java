/*
 * Wraps a WeekModelWithDataPrx in a public field that callers can read or replace.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Holder class for <code>WeekModelWithDataPrx</code>.
 **/
public final class WeekModelWithDataPrxHolder
{
    public WeekModelWithDataPrxHolder()
    {
    }

    public WeekModelWithDataPrxHolder(WeekModelWithDataPrx value)
    {
        this.value = value;
    }

    public WeekModelWithDataPrx value;
}
