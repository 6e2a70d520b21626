/*
 * Holds one TimeProgramOperation and acts as a patch target during unmarshalling, storing the
 * decoded object once the stream resolves the reference.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TimeProgramOperationHolder extends Ice.ObjectHolderBase<TimeProgramOperation>
{
    public TimeProgramOperationHolder()
    {
    }

    public TimeProgramOperationHolder(TimeProgramOperation value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (TimeProgramOperation)v;
        }
        catch(ClassCastException ex)
        {
            // A resolved object of another class fails the cast, and throwUOE raises an error that
            // names both the expected type id and the actual one.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return TimeProgramOperation.ice_staticId();
    }
}
