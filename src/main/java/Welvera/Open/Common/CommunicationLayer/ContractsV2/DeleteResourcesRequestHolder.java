/*
 * Carries one DeleteResourcesRequest; patch fills it after unmarshaling and checks its class
 * before storing it.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Holder class for DeleteResourcesRequest.
 **/
public final class DeleteResourcesRequestHolder extends Ice.ObjectHolderBase<DeleteResourcesRequest>
{
    public DeleteResourcesRequestHolder()
    {
    }

    public DeleteResourcesRequestHolder(DeleteResourcesRequest value)
    {
        this.value = value;
    }

    /**
     * Stores the unmarshaled object in the holder
     */
    public void patch(Ice.Object v)
    {
        try
        {
            value = (DeleteResourcesRequest)v;
        }
        catch(ClassCastException ex)
        {
            // If the received object is not a DeleteResourcesRequest, value keeps its earlier
            // content and the mismatch is reported with both type ids.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        // Uses the id from the request class itself, so the expected type here always matches that
        // class.
        return DeleteResourcesRequest.ice_staticId();
    }
}
