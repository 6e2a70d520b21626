/*
 * Mutable box for returning a resource event proxy through a parameter; value is null until it is
 * assigned.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * <p>
 * Resource event message
 * </p>
 **/
public final class ResourcesServerEventPrxHolder
{
    public ResourcesServerEventPrxHolder()
    {
    }

    public ResourcesServerEventPrxHolder(ResourcesServerEventPrx value)
    {
        this.value = value;
    }

    public ResourcesServerEventPrx value;
}
