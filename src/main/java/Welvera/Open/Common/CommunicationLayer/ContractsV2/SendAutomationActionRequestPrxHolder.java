/*
 * Mutable box holding one SendAutomationActionRequestPrx, letting a callee hand a proxy back
 * through its value field.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SendAutomationActionRequestPrxHolder
{
    public SendAutomationActionRequestPrxHolder()
    {
    }

    public SendAutomationActionRequestPrxHolder(SendAutomationActionRequestPrx value)
    {
        this.value = value;
    }

    public SendAutomationActionRequestPrx value;
}
