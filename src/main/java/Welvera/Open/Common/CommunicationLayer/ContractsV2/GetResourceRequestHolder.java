/*
 * Holds one GetResourceRequest for out parameters. The stream calls patch with the decoded
 * instance, and type() supplies the expected id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for GetResourceRequest, filled by patch once the instance is decoded.
 */
public final class GetResourceRequestHolder extends Ice.ObjectHolderBase<GetResourceRequest>
{
    public
    GetResourceRequestHolder()
    {
    }

    public
    GetResourceRequestHolder(GetResourceRequest value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null instance is stored as null; an instance of another class raises an error
            // carrying both ids.
            value = (GetResourceRequest)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return GetResourceRequest.ice_staticId();
    }
}
