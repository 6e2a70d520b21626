/*
 * Public mutable holder for one ServerClosingServerEventPrx. The field is null until set.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerClosingServerEventPrxHolder
{
    public ServerClosingServerEventPrxHolder()
    {
    }

    public ServerClosingServerEventPrxHolder(ServerClosingServerEventPrx value)
    {
        this.value = value;
    }

    public ServerClosingServerEventPrx value;
}
