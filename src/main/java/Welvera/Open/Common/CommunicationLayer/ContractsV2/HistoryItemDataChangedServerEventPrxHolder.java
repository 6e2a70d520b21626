/*
 * Mutable box for passing a HistoryItemDataChangedServerEventPrx as an out-parameter; value starts
 * null unless given to the constructor.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HistoryItemDataChangedServerEventPrxHolder
{
    public HistoryItemDataChangedServerEventPrxHolder()
    {
    }

    public HistoryItemDataChangedServerEventPrxHolder(HistoryItemDataChangedServerEventPrx value)
    {
        this.value = value;
    }

    public HistoryItemDataChangedServerEventPrx value;
}
