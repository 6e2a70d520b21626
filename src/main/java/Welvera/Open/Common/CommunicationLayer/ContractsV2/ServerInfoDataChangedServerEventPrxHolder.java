/*
 * Mutable box around one ServerInfoDataChangedServerEventPrx so that a callee can hand a proxy
 * back through a parameter; value starts as null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

final public class ServerInfoDataChangedServerEventPrxHolder
{
    public ServerInfoDataChangedServerEventPrxHolder()
    {
    }

    public ServerInfoDataChangedServerEventPrxHolder(ServerInfoDataChangedServerEventPrx value)
    {
        this.value = value;
    }

    public ServerInfoDataChangedServerEventPrx value;
}
