/*
 * A mutable box through which an out parameter returns a GetAutomationServantResultPrx; value is
 * null by default.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetAutomationServantResultPrxHolder
{
    public GetAutomationServantResultPrxHolder()
    {
    }

    public GetAutomationServantResultPrxHolder(GetAutomationServantResultPrx value)
    {
        this.value = value;
    }

    public GetAutomationServantResultPrx value;
}
