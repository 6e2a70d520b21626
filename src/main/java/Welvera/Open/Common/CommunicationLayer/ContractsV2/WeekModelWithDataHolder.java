/*
 * Holds a WeekModelWithData reference for by-reference unmarshaling: patch stores null or any
 * WeekModelWithData, while a plain WeekModel or any other type fails through throwUOE, which names
 * WeekModelWithData's static id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Holder class for <code>WeekModelWithData</code>.
 **/
public final class WeekModelWithDataHolder extends Ice.ObjectHolderBase<WeekModelWithData>
{
    public WeekModelWithDataHolder()
    {
    }

    public WeekModelWithDataHolder(WeekModelWithData value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        if(v == null || v instanceof WeekModelWithData)
        {
            value = (WeekModelWithData)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return WeekModelWithData.ice_staticId();
    }
}
