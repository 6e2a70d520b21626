/*
 * Boxes one UpdateProfileItemsRequest as an out-parameter: the decoder hands the decoded instance
 * to patch, and type supplies the id reported when that instance has another class.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for UpdateProfileItemsRequest, filled by patch once the instance is decoded.
 */
public final class UpdateProfileItemsRequestHolder extends Ice.ObjectHolderBase<UpdateProfileItemsRequest>
{
    public
    UpdateProfileItemsRequestHolder()
    {
    }

    public
    UpdateProfileItemsRequestHolder(UpdateProfileItemsRequest value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null v casts without error and leaves value null.
            value = (UpdateProfileItemsRequest)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return UpdateProfileItemsRequest.ice_staticId();
    }
}
