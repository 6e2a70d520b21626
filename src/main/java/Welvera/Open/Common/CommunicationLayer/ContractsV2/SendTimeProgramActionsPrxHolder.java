/*
 * Mutable box for a SendTimeProgramActionsPrx, used to pass a proxy back through an out parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SendTimeProgramActionsPrxHolder
{
    public SendTimeProgramActionsPrxHolder()
    {
    }

    public SendTimeProgramActionsPrxHolder(SendTimeProgramActionsPrx value)
    {
        this.value = value;
    }

    public SendTimeProgramActionsPrx value;
}
