/*
 * Receives a decoded DevicePropertiesResult for an out parameter: patch casts and stores the
 * instance, and type names the id it expects.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

public final class DevicePropertiesResultHolder extends ObjectHolderBase<DevicePropertiesResult>
{
    public DevicePropertiesResultHolder()
    {
    }

    public DevicePropertiesResultHolder(DevicePropertiesResult value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (DevicePropertiesResult)v;
        }
        catch(ClassCastException ex)
        {
            // An instance of another class causes throwUOE to throw, naming the expected id from
            // type() and the id the instance reports.
            Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return DevicePropertiesResult.ice_staticId();
    }
}
