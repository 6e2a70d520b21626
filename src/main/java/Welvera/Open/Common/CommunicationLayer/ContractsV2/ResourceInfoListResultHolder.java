/*
 * Gives a caller a place to receive a ResourceInfoListResult. The stream calls patch once the
 * instance is decoded, and type reports the expected id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for ResourceInfoListResult, filled by patch once the instance is decoded.
 */
public final class ResourceInfoListResultHolder extends Ice.ObjectHolderBase<ResourceInfoListResult>
{
    public
    ResourceInfoListResultHolder()
    {
    }

    public
    ResourceInfoListResultHolder(ResourceInfoListResult value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null argument leaves value null. A wrong class fails the cast, and throwUOE then
            // reports the expected id against the received instance's id.
            value = (ResourceInfoListResult)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return ResourceInfoListResult.ice_staticId();
    }
}
