/*
 * Mutable box for one ServerInfoDataV5Prx in the public value field; it stays null unless set.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerInfoDataV5PrxHolder
{
    public ServerInfoDataV5PrxHolder()
    {
    }

    public ServerInfoDataV5PrxHolder(ServerInfoDataV5Prx value)
    {
        this.value = value;
    }

    public ServerInfoDataV5Prx value;
}
