/*
 * Out-parameter box for a HistoryItem array; value defaults to null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HistoryItemListHolder
{
    public HistoryItemListHolder()
    {
    }

    public HistoryItemListHolder(HistoryItem[] value)
    {
        this.value = value;
    }

    public HistoryItem[] value;
}
