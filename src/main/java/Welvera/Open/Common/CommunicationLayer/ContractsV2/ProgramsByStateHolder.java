/*
 * Receives a ProgramsByState from the stream through patch once the referenced instance has been
 * unmarshaled.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProgramsByStateHolder extends Ice.ObjectHolderBase<ProgramsByState>
{
    public ProgramsByStateHolder()
    {
    }

    public ProgramsByStateHolder(ProgramsByState value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null v casts without error and simply sets value to null.
            value = (ProgramsByState)v;
        }
        catch(ClassCastException ex)
        {
            // Raises an error that names the expected and the received type ids.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return ProgramsByState.ice_staticId();
    }
}
