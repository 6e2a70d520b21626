/*
 * Out-parameter box holding one HistoryItemDataPrx; value is null until assigned.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HistoryItemDataPrxHolder
{
    public HistoryItemDataPrxHolder()
    {
    }

    public HistoryItemDataPrxHolder(HistoryItemDataPrx value)
    {
        this.value = value;
    }

    public HistoryItemDataPrx value;
}
