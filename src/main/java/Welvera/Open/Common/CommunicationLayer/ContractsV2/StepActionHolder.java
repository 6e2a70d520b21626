/*
 * Keeps a StepAction slot that the Ice runtime fills through patch once the instance has been read
 * from a stream.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class StepActionHolder extends Ice.ObjectHolderBase<StepAction>
{
    public StepActionHolder()
    {
    }

    public StepActionHolder(StepAction value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null v passes the cast and clears value. An object of another class goes to
            // IceInternal.Ex.throwUOE with both type ids.
            value = (StepAction)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return StepAction.ice_staticId();
    }
}
