/*
 * Simple box with a public value field for a GetHistoryItemDataRequestPrx, so a proxy can be
 * returned through an argument.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetHistoryItemDataRequestPrxHolder
{
    public GetHistoryItemDataRequestPrxHolder()
    {
    }

    public GetHistoryItemDataRequestPrxHolder(GetHistoryItemDataRequestPrx value)
    {
        this.value = value;
    }

    public GetHistoryItemDataRequestPrx value;
}
