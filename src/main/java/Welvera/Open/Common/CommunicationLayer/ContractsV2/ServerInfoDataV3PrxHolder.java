/*
 * Mutable box that lets a method return a ServerInfoDataV3Prx through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerInfoDataV3PrxHolder
{
    public
    ServerInfoDataV3PrxHolder()
    {
    }

    public
    ServerInfoDataV3PrxHolder(ServerInfoDataV3Prx value)
    {
        this.value = value;
    }

    public ServerInfoDataV3Prx value;
}
