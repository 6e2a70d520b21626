/*
 * Holds one TimeProgramItem and serves as a patch target while unmarshalling: patch stores the
 * decoded object once the stream resolves it, and rejects objects of another type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TimeProgramItemHolder extends Ice.ObjectHolderBase<TimeProgramItem>
{
    public TimeProgramItemHolder()
    {
    }

    public TimeProgramItemHolder(TimeProgramItem value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (TimeProgramItem)v;
        }
        catch(ClassCastException ex)
        {
            // A decoded object that is not a TimeProgramItem makes the cast fail; throwUOE then
            // reports the expected type id next to the received object's id.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return TimeProgramItem.ice_staticId();
    }
}
