/*
 * Out-parameter box for HouseConfigurationVersionsChangedServerEvent; patch stores a decoded
 * object in the inherited value field.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseConfigurationVersionsChangedServerEventHolder extends Ice.ObjectHolderBase<HouseConfigurationVersionsChangedServerEvent>
{
    public HouseConfigurationVersionsChangedServerEventHolder()
    {
    }

    public HouseConfigurationVersionsChangedServerEventHolder(HouseConfigurationVersionsChangedServerEvent value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        // Null is accepted and clears value; any other type ends in throwUOE with the expected id
        // from type() and the received one.
        if(v == null || v instanceof HouseConfigurationVersionsChangedServerEvent)
        {
            value = (HouseConfigurationVersionsChangedServerEvent)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return HouseConfigurationVersionsChangedServerEvent.ice_staticId();
    }
}
