/*
 * Wraps one ServerCapabilitiesResultPrx in a public mutable field so a proxy can be passed back
 * through a parameter. The field is null until set.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerCapabilitiesResultPrxHolder
{
    public ServerCapabilitiesResultPrxHolder()
    {
    }

    public ServerCapabilitiesResultPrxHolder(ServerCapabilitiesResultPrx value)
    {
        this.value = value;
    }

    public ServerCapabilitiesResultPrx value;
}
