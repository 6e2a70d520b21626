/*
 * Receives a decoded CustomResourceInfo through patch, so a field or out-parameter can be filled
 * once the stream resolves it.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class CustomResourceInfoHolder extends Ice.ObjectHolderBase<CustomResourceInfo>
{
    public CustomResourceInfoHolder()
    {
    }

    public CustomResourceInfoHolder(CustomResourceInfo value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (CustomResourceInfo)v;
        }
        catch(ClassCastException ex)
        {
            // An object of any other class is reported as an unexpected-object error that names
            // the expected and the actual type ids.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return CustomResourceInfo.ice_staticId();
    }
}
