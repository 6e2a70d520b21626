/*
 * Mutable box for a ResourceCapabilitiesPrx, used to return a proxy through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ResourceCapabilitiesPrxHolder
{
    public ResourceCapabilitiesPrxHolder()
    {
    }

    public ResourceCapabilitiesPrxHolder(ResourceCapabilitiesPrx value)
    {
        this.value = value;
    }

    public ResourceCapabilitiesPrx value;
}
