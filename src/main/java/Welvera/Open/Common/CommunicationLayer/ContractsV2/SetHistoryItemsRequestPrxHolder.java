/*
 * Out-parameter box for a SetHistoryItemsRequestPrx; value is null until it is assigned.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetHistoryItemsRequestPrxHolder
{
    public SetHistoryItemsRequestPrxHolder()
    {
    }

    public SetHistoryItemsRequestPrxHolder(SetHistoryItemsRequestPrx value)
    {
        this.value = value;
    }

    public SetHistoryItemsRequestPrx value;
}
