/*
 * Mutable box holding a SendProfileActionsRequestPrx, so an operation can hand a proxy back
 * through an out parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SendProfileActionsRequestPrxHolder
{
    public SendProfileActionsRequestPrxHolder()
    {
    }

    public SendProfileActionsRequestPrxHolder(SendProfileActionsRequestPrx value)
    {
        this.value = value;
    }

    public SendProfileActionsRequestPrx value;
}
