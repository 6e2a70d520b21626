/*
 * Lets a SendExtendedNotificationResponseRequest be delivered through an out parameter: the stream
 * calls patch with the decoded instance, and a mismatched class is reported through throwUOE using
 * the type id from type().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SendExtendedNotificationResponseRequestHolder extends Ice.ObjectHolderBase<SendExtendedNotificationResponseRequest>
{
    public SendExtendedNotificationResponseRequestHolder()
    {
    }

    public SendExtendedNotificationResponseRequestHolder(SendExtendedNotificationResponseRequest value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (SendExtendedNotificationResponseRequest)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return SendExtendedNotificationResponseRequest.ice_staticId();
    }
}
