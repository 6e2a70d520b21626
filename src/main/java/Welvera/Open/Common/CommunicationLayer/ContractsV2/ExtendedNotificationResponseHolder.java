/*
 * Holds an ExtendedNotificationResponse reference that unmarshaling can set later through patch.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ExtendedNotificationResponseHolder extends Ice.ObjectHolderBase<ExtendedNotificationResponse>
{
    public ExtendedNotificationResponseHolder()
    {
    }

    public ExtendedNotificationResponseHolder(ExtendedNotificationResponse value)
    {
        this.value = value;
    }

    /**
     * A null v clears value. An object of another class makes throwUOE raise an error naming the
     * expected id from type() and the id of v.
     */
    public void patch(Ice.Object v)
    {
        try
        {
            value = (ExtendedNotificationResponse)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return ExtendedNotificationResponse.ice_staticId();
    }
}
