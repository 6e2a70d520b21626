/*
 * Out-parameter slot for a SetScheduledInstancesStateRequest. The stream calls patch with the
 * decoded object, and patch casts it into value.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetScheduledInstancesStateRequestHolder extends Ice.ObjectHolderBase<SetScheduledInstancesStateRequest>
{
    public SetScheduledInstancesStateRequestHolder()
    {
    }

    public SetScheduledInstancesStateRequestHolder(SetScheduledInstancesStateRequest value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (SetScheduledInstancesStateRequest)v;
        }
        catch(ClassCastException ex)
        {
            // A decoded object of another class raises an unexpected-object error naming the
            // expected and actual ids.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return SetScheduledInstancesStateRequest.ice_staticId();
    }
}
