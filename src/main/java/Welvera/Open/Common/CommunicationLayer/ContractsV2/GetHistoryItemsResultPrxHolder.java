/*
 * Mutable box that passes a GetHistoryItemsResultPrx out of a call through its public value field.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetHistoryItemsResultPrxHolder {
    public GetHistoryItemsResultPrxHolder() {
    }

    public GetHistoryItemsResultPrxHolder(GetHistoryItemsResultPrx value) {
        this.value = value;
    }

    public GetHistoryItemsResultPrx value;
}
