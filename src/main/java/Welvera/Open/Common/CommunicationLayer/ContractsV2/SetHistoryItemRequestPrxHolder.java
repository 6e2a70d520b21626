/*
 * Mutable box that returns a SetHistoryItemRequestPrx through an out-parameter; value stays null
 * until it is set.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetHistoryItemRequestPrxHolder
{
    public SetHistoryItemRequestPrxHolder()
    {
    }

    public SetHistoryItemRequestPrxHolder(SetHistoryItemRequestPrx value)
    {
        this.value = value;
    }

    public SetHistoryItemRequestPrx value;
}
