/*
 * Mutable box that passes a GetHistoryItemsRequestPrx out of a call through its public value
 * field.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetHistoryItemsRequestPrxHolder {
    public GetHistoryItemsRequestPrxHolder() {
    }

    public GetHistoryItemsRequestPrxHolder(GetHistoryItemsRequestPrx value) {
        this.value = value;
    }

    public GetHistoryItemsRequestPrx value;
}
