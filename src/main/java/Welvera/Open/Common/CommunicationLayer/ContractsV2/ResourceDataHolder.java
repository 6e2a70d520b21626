/*
 * Receives a ResourceData instance that Ice decodes later in the stream. patch stores it in value
 * after a type check, and type() gives the id that is expected.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

public final class ResourceDataHolder extends ObjectHolderBase<ResourceData>
{
    public ResourceDataHolder()
    {
    }

    public ResourceDataHolder(ResourceData value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            // A null object casts without error and clears value.
            value = (ResourceData)v;
        }
        catch(ClassCastException ex)
        {
            // An object of another class causes throwUOE, which reports the expected id and the id
            // of the object that arrived.
            Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return ResourceData.ice_staticId();
    }
}
