/*
 * Receives a decoded SendTimeProgramActions into value. A null reference simply leaves value null,
 * while an object of another class raises an unexpected-object error with type() as the expected
 * id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SendTimeProgramActionsHolder extends Ice.ObjectHolderBase<SendTimeProgramActions>
{
    public SendTimeProgramActionsHolder()
    {
    }

    public SendTimeProgramActionsHolder(SendTimeProgramActions value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (SendTimeProgramActions) v;
        }
        catch (ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return SendTimeProgramActions.ice_staticId();
    }
}
