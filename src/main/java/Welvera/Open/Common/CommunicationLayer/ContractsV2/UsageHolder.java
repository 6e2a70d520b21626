/*
 * Receives a Usage for an out parameter or a stream patch. patch stores null or any Usage,
 * including subclasses. For any other object it passes the expected and received type ids to
 * IceInternal.Ex.throwUOE.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class UsageHolder extends Ice.ObjectHolderBase<Usage>
{
    public UsageHolder()
    {
    }

    public UsageHolder(Usage value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        if(v == null || v instanceof Usage)
        {
            value = (Usage)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return Usage.ice_staticId();
    }
}
