/*
 * Holds a HistoryItemPrx in a public field so callers can receive a proxy through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HistoryItemPrxHolder
{
    public HistoryItemPrxHolder()
    {
    }

    public HistoryItemPrxHolder(HistoryItemPrx value)
    {
        this.value = value;
    }

    public HistoryItemPrx value;
}
