/*
 * Receives a decoded GetTimeProgramItemsResult through patch once the stream resolves the
 * instance.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for GetTimeProgramItemsResult, filled by patch once the instance is decoded.
 */
public final class GetTimeProgramItemsResultHolder extends Ice.ObjectHolderBase<GetTimeProgramItemsResult>
{
    public
    GetTimeProgramItemsResultHolder()
    {
    }

    public
    GetTimeProgramItemsResultHolder(GetTimeProgramItemsResult value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null instance casts without error and leaves value null; an instance of another
            // class goes to the mismatch report, which names both type ids.
            value = (GetTimeProgramItemsResult)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return GetTimeProgramItemsResult.ice_staticId();
    }
}
