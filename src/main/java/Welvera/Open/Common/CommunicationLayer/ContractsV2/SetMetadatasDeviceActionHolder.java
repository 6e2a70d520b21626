/*
 * Holds a SetMetadatasDeviceAction for out-parameters and receives it through patch when an
 * unmarshalled object is resolved.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetMetadatasDeviceActionHolder extends Ice.ObjectHolderBase<SetMetadatasDeviceAction>
{
    public SetMetadatasDeviceActionHolder()
    {
    }

    public SetMetadatasDeviceActionHolder(SetMetadatasDeviceAction value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (SetMetadatasDeviceAction)v;
        }
        catch(ClassCastException ex)
        {
            // Objects that are not SetMetadatasDeviceAction, including other DeviceAction
            // subclasses, are rejected with both type ids instead of being stored.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return SetMetadatasDeviceAction.ice_staticId();
    }
}
