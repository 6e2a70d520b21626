/*
 * Receives a HouseConfigurationVersionsV3 through patch and reports the V3 id as the type it
 * expects.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseConfigurationVersionsV3Holder extends Ice.ObjectHolderBase<HouseConfigurationVersionsV3>
{
    public
    HouseConfigurationVersionsV3Holder()
    {
    }

    public
    HouseConfigurationVersionsV3Holder(HouseConfigurationVersionsV3 value)
    {
        this.value = value;
    }

    @Override
    public void
    patch(Ice.Object v)
    {
        try
        {
            // Null is stored as null. An object of another class, even a plain V2, triggers the
            // unexpected-object error naming both ids.
            value = (HouseConfigurationVersionsV3)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    @Override
    public String
    type()
    {
        return HouseConfigurationVersionsV3.ice_staticId();
    }
}
