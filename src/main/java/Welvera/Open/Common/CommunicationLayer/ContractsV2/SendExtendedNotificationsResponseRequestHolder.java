/*
 * Stores a SendExtendedNotificationsResponseRequest in the inherited value field, given to the
 * constructor or set by the stream through patch.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for SendExtendedNotificationsResponseRequest, filled by patch once the instance
 * is decoded.
 */
public final class SendExtendedNotificationsResponseRequestHolder extends Ice.ObjectHolderBase<SendExtendedNotificationsResponseRequest>
{
    public
    SendExtendedNotificationsResponseRequestHolder()
    {
    }

    public
    SendExtendedNotificationsResponseRequestHolder(SendExtendedNotificationsResponseRequest value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (SendExtendedNotificationsResponseRequest)v;
        }
        catch(ClassCastException ex)
        {
            // When the decoded instance has another class, UnexpectedObjectException reports
            // type() as the expected id and the instance's own id as the one received.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return SendExtendedNotificationsResponseRequest.ice_staticId();
    }
}
