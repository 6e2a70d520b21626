/*
 * Mutable box for one ServerInfoDataV4Prx in the public value field; it stays null unless set.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerInfoDataV4PrxHolder
{
    public ServerInfoDataV4PrxHolder()
    {
    }

    public ServerInfoDataV4PrxHolder(ServerInfoDataV4Prx value)
    {
        this.value = value;
    }

    public ServerInfoDataV4Prx value;
}
