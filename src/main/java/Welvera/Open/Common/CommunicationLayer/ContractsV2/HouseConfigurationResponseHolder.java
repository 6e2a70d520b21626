/*
 * Gives the Ice runtime a typed slot to fill through patch once an unmarshaled
 * HouseConfigurationResponse is available.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseConfigurationResponseHolder extends Ice.ObjectHolderBase<HouseConfigurationResponse>
{
    public HouseConfigurationResponseHolder()
    {
    }

    public HouseConfigurationResponseHolder(HouseConfigurationResponse value)
    {
        this.value = value;
    }

    /**
     * A null v casts without error and clears value; an object of any other class raises an
     * unexpected-object error naming the expected and received ids.
     */
    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (HouseConfigurationResponse)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return HouseConfigurationResponse.ice_staticId();
    }
}
