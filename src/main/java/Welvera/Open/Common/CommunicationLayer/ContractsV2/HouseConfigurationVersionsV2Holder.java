/*
 * Receives a HouseConfigurationVersionsV2 through patch and reports the V2 id as the type it
 * expects.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseConfigurationVersionsV2Holder extends Ice.ObjectHolderBase<HouseConfigurationVersionsV2>
{
    public
    HouseConfigurationVersionsV2Holder()
    {
    }

    public
    HouseConfigurationVersionsV2Holder(HouseConfigurationVersionsV2 value)
    {
        this.value = value;
    }

    @Override
    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null v casts without error and stores null. An object of another class fails the
            // cast and is reported as unexpected, naming both ids.
            value = (HouseConfigurationVersionsV2)v;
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
        return HouseConfigurationVersionsV2.ice_staticId();
    }
}
