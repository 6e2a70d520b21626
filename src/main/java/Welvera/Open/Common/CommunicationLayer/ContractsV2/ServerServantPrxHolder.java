/*
 * Mutable box that holds one ServerServantPrx in a public field, null by default.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerServantPrxHolder
{
    public ServerServantPrxHolder()
    {
    }

    public ServerServantPrxHolder(ServerServantPrx value)
    {
        this.value = value;
    }

    public ServerServantPrx value;
}
