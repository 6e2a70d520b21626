/*
 * Out-parameter slot for a SetScheduledInstanceStateRequest. The stream calls patch once the
 * object is decoded, and patch casts it into value.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetScheduledInstanceStateRequestHolder extends Ice.ObjectHolderBase<SetScheduledInstanceStateRequest>
{
    public SetScheduledInstanceStateRequestHolder()
    {
    }

    public SetScheduledInstanceStateRequestHolder(SetScheduledInstanceStateRequest value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (SetScheduledInstanceStateRequest)v;
        }
        catch(ClassCastException ex)
        {
            // A decoded object of the wrong class raises an unexpected-object error instead of a
            // cast failure.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return SetScheduledInstanceStateRequest.ice_staticId();
    }
}
