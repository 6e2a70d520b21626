/*
 * Holds a deleted-resource event. patch stores an incoming Ice.Object if it belongs to that class,
 * and type gives the id that the holder expects.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * <p>
 * Resource is deleted
 * </p>
 **/
public final class ResourcesDeletedServerEventHolder extends Ice.ObjectHolderBase<ResourcesDeletedServerEvent>
{
    public ResourcesDeletedServerEventHolder()
    {
    }

    public ResourcesDeletedServerEventHolder(ResourcesDeletedServerEvent value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            // A null v passes the cast and clears value. Any other class goes to throwUOE with the
            // expected id and the id that was received.
            value = (ResourcesDeletedServerEvent)v;
        }
        catch (ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return ResourcesDeletedServerEvent.ice_staticId();
    }
}
