/*
 * Mutable container for a typed proxy, so a method can hand a proxy back to its caller through the
 * public value field.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetAutomationsPropertiesRequestPrxHolder
{
    public GetAutomationsPropertiesRequestPrxHolder()
    {
    }

    public GetAutomationsPropertiesRequestPrxHolder(GetAutomationsPropertiesRequestPrx value)
    {
        this.value = value;
    }

    public GetAutomationsPropertiesRequestPrx value;
}
