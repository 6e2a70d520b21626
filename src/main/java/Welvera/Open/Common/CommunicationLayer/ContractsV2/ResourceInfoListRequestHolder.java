/*
 * Gives a caller a place to receive a ResourceInfoListRequest, for example as an out value. The
 * stream calls patch with the decoded instance, and type names the id that is expected.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for ResourceInfoListRequest, filled by patch once the instance is decoded.
 */
public final class ResourceInfoListRequestHolder extends Ice.ObjectHolderBase<ResourceInfoListRequest>
{
    public
    ResourceInfoListRequestHolder()
    {
    }

    public
    ResourceInfoListRequestHolder(ResourceInfoListRequest value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // Casting null never throws, so a null reference simply leaves value null. An instance
            // of another class fails the cast, and throwUOE reports the expected id next to that
            // instance's actual ice_id.
            value = (ResourceInfoListRequest)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return ResourceInfoListRequest.ice_staticId();
    }
}
