/*
 * Mutable box used to pass a resources-deleted event proxy back through a parameter; value is null
 * unless it is set.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * <p>
 * Resource is deleted
 * </p>
 **/
public final class ResourcesDeletedServerEventPrxHolder
{
    public ResourcesDeletedServerEventPrxHolder()
    {
    }

    public ResourcesDeletedServerEventPrxHolder(ResourcesDeletedServerEventPrx value)
    {
        this.value = value;
    }

    public ResourcesDeletedServerEventPrx value;
}
