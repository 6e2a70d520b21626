/*
 * Out-parameter box for a ResourcesAddedServerEvent. patch stores the unmarshalled object in
 * value; any other type, even another ResourcesServerEvent, makes throwUOE report the expected id
 * from ice_staticId.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ResourcesAddedServerEventHolder extends Ice.ObjectHolderBase<ResourcesAddedServerEvent>
{
    public
    ResourcesAddedServerEventHolder()
    {
    }

    public
    ResourcesAddedServerEventHolder(ResourcesAddedServerEvent value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (ResourcesAddedServerEvent)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return ResourcesAddedServerEvent.ice_staticId();
    }
}
