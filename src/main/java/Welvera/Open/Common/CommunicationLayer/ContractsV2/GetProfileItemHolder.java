/*
 * Holds one GetProfileItem and receives it through patch when Ice unmarshals such an object.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetProfileItemHolder extends Ice.ObjectHolderBase<GetProfileItem>
{
    public GetProfileItemHolder()
    {
    }

    public GetProfileItemHolder(GetProfileItem value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (GetProfileItem)v;
        }
        catch(ClassCastException ex)
        {
            // If the object is of another class, the cast fails and throwUOE reports the expected
            // id from type() beside the received v.ice_id().
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return GetProfileItem.ice_staticId();
    }
}
