/*
 * Mutable box that holds one ServerLogInfoPrx in its public value field, which starts out null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerLogInfoPrxHolder
{
    public ServerLogInfoPrxHolder()
    {
    }

    public ServerLogInfoPrxHolder(ServerLogInfoPrx value)
    {
        this.value = value;
    }

    public ServerLogInfoPrx value;
}
