/*
 * Receives a decoded GetTimeProgramItemsRequest through patch, which the stream calls once the
 * instance is resolved.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for GetTimeProgramItemsRequest, filled by patch once the instance is decoded.
 */
public final class GetTimeProgramItemsRequestHolder extends Ice.ObjectHolderBase<GetTimeProgramItemsRequest>
{
    public
    GetTimeProgramItemsRequestHolder()
    {
    }

    public
    GetTimeProgramItemsRequestHolder(GetTimeProgramItemsRequest value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null instance passes the cast and leaves value null; any other class goes to the
            // mismatch report, which names both type ids.
            value = (GetTimeProgramItemsRequest)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return GetTimeProgramItemsRequest.ice_staticId();
    }
}
