/*
 * Boxes a GetSessionsDataResult for an out parameter. The decoding stream calls patch with the
 * instance, and type() names the class it must be.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for GetSessionsDataResult, filled by patch once the instance is decoded.
 */
public final class GetSessionsDataResultHolder extends Ice.ObjectHolderBase<GetSessionsDataResult>
{
    public
    GetSessionsDataResultHolder()
    {
    }

    public
    GetSessionsDataResultHolder(GetSessionsDataResult value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // Null is stored unchanged; a mismatched class raises throwUOE with the expected and
            // received ids.
            value = (GetSessionsDataResult)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return GetSessionsDataResult.ice_staticId();
    }
}
