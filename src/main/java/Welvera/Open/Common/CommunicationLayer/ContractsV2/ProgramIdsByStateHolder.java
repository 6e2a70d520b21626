package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Receives a ProgramIdsByState once it has been unmarshaled. patch stores it in value, and type()
 * gives the id expected.
 */
public final class ProgramIdsByStateHolder extends Ice.ObjectHolderBase<ProgramIdsByState>
{
    public ProgramIdsByStateHolder()
    {
    }

    public ProgramIdsByStateHolder(ProgramIdsByState value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (ProgramIdsByState)v;
        }
        catch(ClassCastException ex)
        {
            // An object of another class is reported as an unexpected-object error naming the
            // expected and actual ids, instead of a ClassCastException.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return ProgramIdsByState.ice_staticId();
    }
}
