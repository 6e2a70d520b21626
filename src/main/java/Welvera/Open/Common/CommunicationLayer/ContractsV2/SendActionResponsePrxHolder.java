/*
 * Holds one SendActionResponsePrx in a public mutable field, so a proxy can be passed and replaced
 * by reference.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SendActionResponsePrxHolder
{
    public
    SendActionResponsePrxHolder()
    {
    }

    public
    SendActionResponsePrxHolder(SendActionResponsePrx value)
    {
        this.value = value;
    }

    public SendActionResponsePrx value;
}
