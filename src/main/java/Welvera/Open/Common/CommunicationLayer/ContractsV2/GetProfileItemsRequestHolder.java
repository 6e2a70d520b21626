/*
 * Holds one GetProfileItemsRequest and receives it through patch when Ice unmarshals the object.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetProfileItemsRequestHolder extends Ice.ObjectHolderBase<GetProfileItemsRequest>
{
    public GetProfileItemsRequestHolder()
    {
    }

    public GetProfileItemsRequestHolder(GetProfileItemsRequest value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (GetProfileItemsRequest)v;
        }
        catch(ClassCastException ex)
        {
            // On a type mismatch, throwUOE names the expected GetProfileItemsRequest id and the id
            // that the received object reports.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return GetProfileItemsRequest.ice_staticId();
    }
}
