/*
 * Mutable box that lets a method return a ServerInfoDataV2Prx through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerInfoDataV2PrxHolder
{
    public
    ServerInfoDataV2PrxHolder()
    {
    }

    public
    ServerInfoDataV2PrxHolder(ServerInfoDataV2Prx value)
    {
        this.value = value;
    }

    public ServerInfoDataV2Prx value;
}
