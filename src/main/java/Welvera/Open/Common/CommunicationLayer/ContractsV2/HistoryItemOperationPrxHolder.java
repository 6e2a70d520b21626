/*
 * Mutable box for a HistoryItemOperationPrx, letting an operation hand a proxy back through a
 * parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HistoryItemOperationPrxHolder
{
    public HistoryItemOperationPrxHolder()
    {
    }

    public HistoryItemOperationPrxHolder(HistoryItemOperationPrx value)
    {
        this.value = value;
    }

    public HistoryItemOperationPrx value;
}
