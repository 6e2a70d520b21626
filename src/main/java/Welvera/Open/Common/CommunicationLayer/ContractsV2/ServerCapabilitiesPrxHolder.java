/*
 * Mutable box for returning a ServerCapabilitiesPrx through an out-parameter, with value null
 * until set.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerCapabilitiesPrxHolder
{
    public ServerCapabilitiesPrxHolder()
    {
    }

    public ServerCapabilitiesPrxHolder(ServerCapabilitiesPrx value)
    {
        this.value = value;
    }

    public ServerCapabilitiesPrx value;
}
