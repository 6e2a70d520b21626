/*
 * Receives a ResourceCapabilities instance that Ice unmarshals after the stream read has begun.
 * Ice calls patch with the decoded object, and patch stores it in value, checking that it has the
 * expected type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

public final class ResourceCapabilitiesHolder extends ObjectHolderBase<ResourceCapabilities>
{
    public ResourceCapabilitiesHolder()
    {
    }

    public ResourceCapabilitiesHolder(ResourceCapabilities value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            // Casting null never fails, so a null reference on the wire just sets value to null.
            value = (ResourceCapabilities)v;
        }
        catch(ClassCastException ex)
        {
            // If an object of another class arrives, throwUOE reports the expected id from type()
            // together with the actual id.
            Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return ResourceCapabilities.ice_staticId();
    }
}
