/*
 * Mutable box that lets a method hand a ServerInfoDataResultPrx back through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerInfoDataResultPrxHolder
{
    public
    ServerInfoDataResultPrxHolder()
    {
    }

    public
    ServerInfoDataResultPrxHolder(ServerInfoDataResultPrx value)
    {
        this.value = value;
    }

    public ServerInfoDataResultPrx value;
}
