/*
 * Holds a DeviceServant that the Ice runtime fills in through patch once a class instance has been
 * unmarshaled.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class DeviceServantHolder extends Ice.ObjectHolderBase<DeviceServant>
{
    public DeviceServantHolder()
    {
    }

    public DeviceServantHolder(DeviceServant value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null v casts without error and clears value. A wrong type throws through throwUOE,
            // naming the expected id from type() and the actual ice_id.
            value = (DeviceServant)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return _DeviceServantDisp.ice_staticId();
    }
}
