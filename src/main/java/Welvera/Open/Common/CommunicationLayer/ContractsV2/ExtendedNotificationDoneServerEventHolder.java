/*
 * Holds an ExtendedNotificationDoneServerEvent reference, which may be set later while
 * unmarshaling, through patch.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ExtendedNotificationDoneServerEventHolder extends Ice.ObjectHolderBase<ExtendedNotificationDoneServerEvent>
{
    public ExtendedNotificationDoneServerEventHolder()
    {
    }

    public ExtendedNotificationDoneServerEventHolder(ExtendedNotificationDoneServerEvent value)
    {
        this.value = value;
    }

    /**
     * Receives the decoded object; a null v simply clears value. An object of another class makes
     * throwUOE raise an error that names the expected id from type() and the actual id of v.
     */
    public void patch(Ice.Object v)
    {
        try
        {
            value = (ExtendedNotificationDoneServerEvent)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return ExtendedNotificationDoneServerEvent.ice_staticId();
    }
}
