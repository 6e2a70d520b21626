/*
 * Keeps a MeasureHistory delivered through patch. An object of another type makes patch throw
 * through throwUOE, naming the expected id and the object's actual id. A null object is stored as
 * null, because casting null never fails.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class MeasureHistoryHolder extends Ice.ObjectHolderBase<MeasureHistory>
{
    public MeasureHistoryHolder()
    {
    }

    public MeasureHistoryHolder(MeasureHistory value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (MeasureHistory)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return MeasureHistory.ice_staticId();
    }
}
