/*
 * Out-parameter box for HouseConfigurationVersionsResult, set by patch when the result object is
 * decoded.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseConfigurationVersionsResultHolder extends Ice.ObjectHolderBase<HouseConfigurationVersionsResult>
{
    public HouseConfigurationVersionsResultHolder()
    {
    }

    public HouseConfigurationVersionsResultHolder(HouseConfigurationVersionsResult value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        // A null object clears value; an object of any other type throws through throwUOE, naming
        // this type's id and the received id.
        if(v == null || v instanceof HouseConfigurationVersionsResult)
        {
            value = (HouseConfigurationVersionsResult)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return HouseConfigurationVersionsResult.ice_staticId();
    }
}
