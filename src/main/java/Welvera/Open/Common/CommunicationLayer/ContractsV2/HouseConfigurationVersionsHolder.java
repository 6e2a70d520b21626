/*
 * Out-parameter box for a HouseConfigurationVersions object, filled through patch when the object
 * is decoded.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseConfigurationVersionsHolder extends Ice.ObjectHolderBase<HouseConfigurationVersions>
{
    public HouseConfigurationVersionsHolder()
    {
    }

    public HouseConfigurationVersionsHolder(HouseConfigurationVersions value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        // Null clears value; a mismatched object throws through throwUOE with the id from type()
        // and the received id.
        if(v == null || v instanceof HouseConfigurationVersions)
        {
            value = (HouseConfigurationVersions)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return HouseConfigurationVersions.ice_staticId();
    }
}
