/*
 * Mutable box holding one SendAutomationActionsRequestPrx, letting a callee hand a proxy back
 * through its value field.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SendAutomationActionsRequestPrxHolder
{
    public SendAutomationActionsRequestPrxHolder()
    {
    }

    public SendAutomationActionsRequestPrxHolder(SendAutomationActionsRequestPrx value)
    {
        this.value = value;
    }

    public SendAutomationActionsRequestPrx value;
}
