/*
 * Out-parameter box for a HistoryItemOperation array; value stays null until assigned.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HistoryItemOperationListHolder
{
    public HistoryItemOperationListHolder()
    {
    }

    public HistoryItemOperationListHolder(HistoryItemOperation[] value)
    {
        this.value = value;
    }

    public HistoryItemOperation[] value;
}
