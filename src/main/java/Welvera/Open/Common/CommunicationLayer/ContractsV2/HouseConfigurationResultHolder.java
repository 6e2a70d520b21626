/*
 * Gives the Ice runtime a typed slot that patch fills once an unmarshaled HouseConfigurationResult
 * is resolved.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseConfigurationResultHolder extends Ice.ObjectHolderBase<HouseConfigurationResult>
{
    public HouseConfigurationResultHolder()
    {
    }

    public HouseConfigurationResultHolder(HouseConfigurationResult value)
    {
        this.value = value;
    }

    /**
     * Casting null succeeds and clears value; an object of a different class raises an
     * unexpected-object error naming both ids.
     */
    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (HouseConfigurationResult)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return HouseConfigurationResult.ice_staticId();
    }
}
