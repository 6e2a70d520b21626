/*
 * Holds one GetProfileItemsResult and takes it through patch when Ice unmarshals the object.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetProfileItemsResultHolder extends Ice.ObjectHolderBase<GetProfileItemsResult>
{
    public GetProfileItemsResultHolder()
    {
    }

    public GetProfileItemsResultHolder(GetProfileItemsResult value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (GetProfileItemsResult)v;
        }
        catch(ClassCastException ex)
        {
            // A received object of another class makes throwUOE report the expected
            // GetProfileItemsResult id alongside the id the object actually has.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return GetProfileItemsResult.ice_staticId();
    }
}
