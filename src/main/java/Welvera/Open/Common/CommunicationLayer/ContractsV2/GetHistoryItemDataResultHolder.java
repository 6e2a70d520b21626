/*
 * Receives a decoded GetHistoryItemDataResult through patch, which casts the object into value or
 * raises an unexpected-object error with the id from type().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for GetHistoryItemDataResult, filled by patch once the instance is decoded.
 */
public final class GetHistoryItemDataResultHolder extends Ice.ObjectHolderBase<GetHistoryItemDataResult>
{
    public
    GetHistoryItemDataResultHolder()
    {
    }

    public
    GetHistoryItemDataResultHolder(GetHistoryItemDataResult value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null v casts without error and sets value to null, so v.ice_id() below is reached
            // only for a non-null object.
            value = (GetHistoryItemDataResult)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return GetHistoryItemDataResult.ice_staticId();
    }
}
