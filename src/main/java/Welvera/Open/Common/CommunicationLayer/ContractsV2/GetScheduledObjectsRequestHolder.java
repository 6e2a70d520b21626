/*
 * Boxes a GetScheduledObjectsRequest so it can be returned through an out parameter; the stream
 * calls patch once the referenced instance is decoded.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for GetScheduledObjectsRequest, filled by patch once the instance is decoded.
 */
public final class GetScheduledObjectsRequestHolder extends Ice.ObjectHolderBase<GetScheduledObjectsRequest>
{
    public
    GetScheduledObjectsRequestHolder()
    {
    }

    public
    GetScheduledObjectsRequestHolder(GetScheduledObjectsRequest value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (GetScheduledObjectsRequest)v;
        }
        catch(ClassCastException ex)
        {
            // Raised when the decoded instance is not a GetScheduledObjectsRequest, reporting the
            // expected id from type() and the actual id.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return GetScheduledObjectsRequest.ice_staticId();
    }
}
