/*
 * Out-parameter box for a ResourceResult. patch stores the unmarshalled object in value; if the
 * object has another type, throwUOE reports the expected ResourceResult id against the actual one.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ResourceResultHolder extends Ice.ObjectHolderBase<ResourceResult>
{
    public
    ResourceResultHolder()
    {
    }

    public
    ResourceResultHolder(ResourceResult value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (ResourceResult)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return ResourceResult.ice_staticId();
    }
}
