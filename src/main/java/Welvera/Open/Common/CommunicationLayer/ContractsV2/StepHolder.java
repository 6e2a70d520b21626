/*
 * Receives a Step instance from the Ice runtime once the stream has read it, and rejects objects
 * of any other class.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class StepHolder extends Ice.ObjectHolderBase<Step>
{
    public StepHolder()
    {
    }

    public StepHolder(Step value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null v passes the cast and clears value; a wrong class goes to throwUOE.
            value = (Step)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return Step.ice_staticId();
    }
}
