/*
 * Holds a resource event. patch accepts an incoming Ice.Object only if it is a
 * ResourcesServerEvent, and type names the id that the holder expects.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * <p>
 * Resource event message
 * </p>
 **/
public final class ResourcesServerEventHolder extends Ice.ObjectHolderBase<ResourcesServerEvent>
{
    public ResourcesServerEventHolder()
    {
    }

    public ResourcesServerEventHolder(ResourcesServerEvent value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            // A subclass such as the deleted-resource event also passes this cast, and a null v
            // simply clears value. Any other class triggers throwUOE with both ids.
            value = (ResourcesServerEvent)v;
        }
        catch (ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return ResourcesServerEvent.ice_staticId();
    }
}
