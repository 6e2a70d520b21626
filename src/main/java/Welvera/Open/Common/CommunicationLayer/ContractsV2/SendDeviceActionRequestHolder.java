/*
 * Boxes a SendDeviceActionRequest so unmarshaling can deliver it later through patch, which casts
 * the received object and reports a mismatch using the expected id from type().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

final public class SendDeviceActionRequestHolder extends Ice.ObjectHolderBase<SendDeviceActionRequest>
{
    public SendDeviceActionRequestHolder()
    {
    }

    public SendDeviceActionRequestHolder(SendDeviceActionRequest value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (SendDeviceActionRequest)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return SendDeviceActionRequest.ice_staticId();
    }
}
