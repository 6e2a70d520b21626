/*
 * Mutable box for a SendTimeProgramActionPrx, letting an operation return the proxy through an out
 * parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SendTimeProgramActionPrxHolder
{
    public SendTimeProgramActionPrxHolder()
    {
    }

    public SendTimeProgramActionPrxHolder(SendTimeProgramActionPrx value)
    {
        this.value = value;
    }

    public SendTimeProgramActionPrx value;
}
