/*
 * Holds a SendDeviceActionsRequest for out parameters and receives it through patch once the
 * stream resolves the instance. An object of another class is reported through throwUOE, with the
 * expected type id taken from type().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SendDeviceActionsRequestHolder extends Ice.ObjectHolderBase<SendDeviceActionsRequest>
{
    public SendDeviceActionsRequestHolder()
    {
    }

    public SendDeviceActionsRequestHolder(SendDeviceActionsRequest value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (SendDeviceActionsRequest)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return SendDeviceActionsRequest.ice_staticId();
    }
}
