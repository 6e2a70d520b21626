/*
 * Mutable box holding one MeasureHistoryPrx for out parameters.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class MeasureHistoryPrxHolder
{
    public MeasureHistoryPrxHolder()
    {
    }

    public MeasureHistoryPrxHolder(MeasureHistoryPrx value)
    {
        this.value = value;
    }

    public MeasureHistoryPrx value;
}
