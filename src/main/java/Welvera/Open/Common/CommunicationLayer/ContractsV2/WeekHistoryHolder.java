/*
 * Receives a WeekHistory for an out parameter or a stream patch. patch accepts null or any
 * WeekHistory, including subclasses. Any other object makes it pass the expected id from type()
 * and the object's actual id to IceInternal.Ex.throwUOE.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class WeekHistoryHolder extends Ice.ObjectHolderBase<WeekHistory>
{
    public WeekHistoryHolder()
    {
    }

    public WeekHistoryHolder(WeekHistory value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        if(v == null || v instanceof WeekHistory)
        {
            value = (WeekHistory)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return WeekHistory.ice_staticId();
    }
}
