/*
 * Out-parameter box for a HistoryItemData array; value is null until set.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HistoryItemDataListHolder
{
    public HistoryItemDataListHolder()
    {
    }

    public HistoryItemDataListHolder(HistoryItemData[] value)
    {
        this.value = value;
    }

    public HistoryItemData[] value;
}
