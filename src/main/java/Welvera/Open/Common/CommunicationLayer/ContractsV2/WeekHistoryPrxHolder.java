/*
 * Mutable box that lets a method hand back a WeekHistoryPrx; value starts as null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class WeekHistoryPrxHolder
{
    public WeekHistoryPrxHolder()
    {
    }

    public WeekHistoryPrxHolder(WeekHistoryPrx value)
    {
        this.value = value;
    }

    public WeekHistoryPrx value;
}
