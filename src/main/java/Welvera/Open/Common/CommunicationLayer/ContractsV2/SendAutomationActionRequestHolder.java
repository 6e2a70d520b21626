/*
 * Boxes a SendAutomationActionRequest so unmarshaling can deliver it later through patch, which
 * casts the received object and, on a mismatch, reports the expected id from type() and the
 * received id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

final public class SendAutomationActionRequestHolder extends Ice.ObjectHolderBase<SendAutomationActionRequest>
{
    public SendAutomationActionRequestHolder()
    {
    }

    public SendAutomationActionRequestHolder(SendAutomationActionRequest value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (SendAutomationActionRequest)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return SendAutomationActionRequest.ice_staticId();
    }
}
