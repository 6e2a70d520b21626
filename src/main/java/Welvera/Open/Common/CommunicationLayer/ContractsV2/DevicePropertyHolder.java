/*
 * Receives a DeviceProperty into the inherited value field once unmarshaling resolves the object.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class DevicePropertyHolder extends Ice.ObjectHolderBase<DeviceProperty>
{
    public DevicePropertyHolder()
    {
    }

    public DevicePropertyHolder(DeviceProperty value)
    {
        this.value = value;
    }

    /**
     * A null v casts to null and is stored. An object of another class goes to throwUOE, which
     * reports the expected type id and the id of the object received.
     */
    public void patch(Ice.Object v)
    {
        try
        {
            value = (DeviceProperty)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return DeviceProperty.ice_staticId();
    }
}
