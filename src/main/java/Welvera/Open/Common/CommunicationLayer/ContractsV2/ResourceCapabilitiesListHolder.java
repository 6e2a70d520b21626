/*
 * Mutable box for a ResourceCapabilities array, used to return a whole list through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ResourceCapabilitiesListHolder
{
    public ResourceCapabilitiesListHolder()
    {
    }

    public ResourceCapabilitiesListHolder(ResourceCapabilities[] value)
    {
        this.value = value;
    }

    public ResourceCapabilities[] value;
}
