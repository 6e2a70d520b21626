/*
 * Receives a ProgramsByDay from the stream through patch once that instance has been unmarshaled.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProgramsByDayHolder extends Ice.ObjectHolderBase<ProgramsByDay>
{
    public ProgramsByDayHolder()
    {
    }

    public ProgramsByDayHolder(ProgramsByDay value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null v casts without error and just sets value to null.
            value = (ProgramsByDay)v;
        }
        catch(ClassCastException ex)
        {
            // Raises an error naming the expected and the received type ids.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return ProgramsByDay.ice_staticId();
    }
}
