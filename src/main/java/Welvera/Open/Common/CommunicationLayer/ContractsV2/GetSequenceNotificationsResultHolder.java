/*
 * Lets an operation hand back a GetSequenceNotificationsResult through value; patch stores the
 * decoded instance after a cast checked against this class.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for GetSequenceNotificationsResult, filled by patch once the instance is
 * decoded.
 */
public final class GetSequenceNotificationsResultHolder extends Ice.ObjectHolderBase<GetSequenceNotificationsResult>
{
    public
    GetSequenceNotificationsResultHolder()
    {
    }

    public
    GetSequenceNotificationsResultHolder(GetSequenceNotificationsResult value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null instance is stored as is; an instance of another class leads to throwUOE
            // naming both type ids.
            value = (GetSequenceNotificationsResult)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return GetSequenceNotificationsResult.ice_staticId();
    }
}
