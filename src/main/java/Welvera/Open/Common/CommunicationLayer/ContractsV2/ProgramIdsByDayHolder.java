package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Receives a ProgramIdsByDay once the runtime has unmarshaled it. patch stores the object in
 * value, and type() names the id expected.
 */
public final class ProgramIdsByDayHolder extends Ice.ObjectHolderBase<ProgramIdsByDay>
{
    public ProgramIdsByDayHolder()
    {
    }

    public ProgramIdsByDayHolder(ProgramIdsByDay value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (ProgramIdsByDay)v;
        }
        catch(ClassCastException ex)
        {
            // An instance of some other class is reported as an unexpected-object error naming the
            // expected and actual ids, instead of escaping as a ClassCastException.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return ProgramIdsByDay.ice_staticId();
    }
}
