/*
 * Mutable box around one ServerInfoDataPrx so that a callee can return a proxy through a
 * parameter; value starts as null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

final public class ServerInfoDataPrxHolder
{
    public ServerInfoDataPrxHolder()
    {
    }

    public ServerInfoDataPrxHolder(ServerInfoDataPrx value)
    {
        this.value = value;
    }

    public ServerInfoDataPrx value;
}
