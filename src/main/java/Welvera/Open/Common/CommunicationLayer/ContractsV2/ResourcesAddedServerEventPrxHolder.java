/*
 * Mutable box that lets a method return a resources-added event proxy through a parameter; value
 * stays null until it is assigned.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * <p>
 * Resource is added
 * </p>
 **/
public final class ResourcesAddedServerEventPrxHolder
{
    public ResourcesAddedServerEventPrxHolder()
    {
    }

    public ResourcesAddedServerEventPrxHolder(ResourcesAddedServerEventPrx value)
    {
        this.value = value;
    }

    public ResourcesAddedServerEventPrx value;
}
