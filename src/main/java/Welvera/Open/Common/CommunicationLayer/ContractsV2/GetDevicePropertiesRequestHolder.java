/*
 * Receives a decoded GetDevicePropertiesRequest through patch, which casts the object into value
 * or, for an object of another class, raises an unexpected-object error using the id from type().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for GetDevicePropertiesRequest, filled by patch once the instance is decoded.
 */
public final class GetDevicePropertiesRequestHolder extends Ice.ObjectHolderBase<GetDevicePropertiesRequest>
{
    public
    GetDevicePropertiesRequestHolder()
    {
    }

    public
    GetDevicePropertiesRequestHolder(GetDevicePropertiesRequest value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null v casts cleanly and sets value to null, so v.ice_id() below is reached only
            // for a non-null object.
            value = (GetDevicePropertiesRequest)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return GetDevicePropertiesRequest.ice_staticId();
    }
}
