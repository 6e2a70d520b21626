/*
 * Holds a WeekModel reference and serves as the patch target when one is read by reference: patch
 * stores null or any WeekModel, subclasses included, and reports any other type through throwUOE
 * with WeekModel's static id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Holder class for <code>WeekModel</code>.
 **/
public final class WeekModelHolder extends Ice.ObjectHolderBase<WeekModel>
{
    public WeekModelHolder()
    {
    }

    public WeekModelHolder(WeekModel value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        if(v == null || v instanceof WeekModel)
        {
            value = (WeekModel)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return WeekModel.ice_staticId();
    }
}
