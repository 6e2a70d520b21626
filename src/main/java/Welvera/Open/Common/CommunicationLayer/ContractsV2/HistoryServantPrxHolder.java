/*
 * Mutable box around one HistoryServantPrx, letting a callee hand back a proxy through value.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HistoryServantPrxHolder
{
    public HistoryServantPrxHolder()
    {
    }

    public HistoryServantPrxHolder(HistoryServantPrx value)
    {
        this.value = value;
    }

    public HistoryServantPrx value;
}
