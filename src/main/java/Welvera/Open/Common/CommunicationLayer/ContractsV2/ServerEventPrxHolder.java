/*
 * Public mutable holder for one ServerEventPrx. The field is null until set.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerEventPrxHolder
{
    public ServerEventPrxHolder()
    {
    }

    public ServerEventPrxHolder(ServerEventPrx value)
    {
        this.value = value;
    }

    public ServerEventPrx value;
}
