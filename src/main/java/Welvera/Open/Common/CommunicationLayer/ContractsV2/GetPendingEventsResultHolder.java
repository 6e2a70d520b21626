/*
 * Out-parameter holder for a GetPendingEventsResult, filled through patch when the instance is
 * decoded. A null is accepted, and an instance of any other class raises an error that names
 * GetPendingEventsResult's type id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetPendingEventsResultHolder extends Ice.ObjectHolderBase<GetPendingEventsResult>
{
    public GetPendingEventsResultHolder()
    {
    }

    public GetPendingEventsResultHolder(GetPendingEventsResult value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (GetPendingEventsResult)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return GetPendingEventsResult.ice_staticId();
    }
}
