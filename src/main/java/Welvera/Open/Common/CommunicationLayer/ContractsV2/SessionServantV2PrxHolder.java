/*
 * Mutable box for a SessionServantV2Prx, letting a call pass a proxy back through value.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SessionServantV2PrxHolder
{
    public SessionServantV2PrxHolder()
    {
    }

    public SessionServantV2PrxHolder(SessionServantV2Prx value)
    {
        this.value = value;
    }

    public SessionServantV2Prx value;
}
