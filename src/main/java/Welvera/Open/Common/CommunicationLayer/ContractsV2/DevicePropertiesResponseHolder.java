/*
 * Receives a decoded DevicePropertiesResponse for an out parameter: patch stores the instance in
 * value, and type gives the id it expects.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

public final class DevicePropertiesResponseHolder extends ObjectHolderBase<DevicePropertiesResponse>
{
    public DevicePropertiesResponseHolder()
    {
    }

    public DevicePropertiesResponseHolder(DevicePropertiesResponse value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (DevicePropertiesResponse)v;
        }
        catch(ClassCastException ex)
        {
            // An instance of another class is rejected through throwUOE, which reports type() and
            // the instance's actual id.
            Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return DevicePropertiesResponse.ice_staticId();
    }
}
