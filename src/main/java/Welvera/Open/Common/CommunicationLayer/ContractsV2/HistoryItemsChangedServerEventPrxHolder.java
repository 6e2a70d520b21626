/*
 * Public-field box for a HistoryItemsChangedServerEventPrx, letting an operation return a proxy
 * through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HistoryItemsChangedServerEventPrxHolder
{
    public HistoryItemsChangedServerEventPrxHolder()
    {
    }

    public HistoryItemsChangedServerEventPrxHolder(HistoryItemsChangedServerEventPrx value)
    {
        this.value = value;
    }

    public HistoryItemsChangedServerEventPrx value;
}
