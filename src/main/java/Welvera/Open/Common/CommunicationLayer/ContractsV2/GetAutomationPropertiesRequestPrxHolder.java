/*
 * A mutable container that lets an out parameter return a GetAutomationPropertiesRequestPrx; value
 * starts as null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetAutomationPropertiesRequestPrxHolder
{
    public GetAutomationPropertiesRequestPrxHolder()
    {
    }

    public GetAutomationPropertiesRequestPrxHolder(GetAutomationPropertiesRequestPrx value)
    {
        this.value = value;
    }

    public GetAutomationPropertiesRequestPrx value;
}
