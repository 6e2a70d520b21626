/*
 * Receives a decoded SendTimeProgramAction into value. A null reference leaves value null, while
 * an object of another class raises an unexpected-object error that names type() as the expected
 * id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SendTimeProgramActionHolder extends Ice.ObjectHolderBase<SendTimeProgramAction>
{
    public SendTimeProgramActionHolder()
    {
    }

    public SendTimeProgramActionHolder(SendTimeProgramAction value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (SendTimeProgramAction) v;
        }
        catch (ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return SendTimeProgramAction.ice_staticId();
    }
}
