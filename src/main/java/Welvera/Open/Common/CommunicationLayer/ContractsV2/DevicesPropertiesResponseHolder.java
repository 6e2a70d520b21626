/*
 * Keeps a DevicesPropertiesResponse as an out value, which patch sets once the unmarshalled
 * instance is ready.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

public final class DevicesPropertiesResponseHolder extends ObjectHolderBase<DevicesPropertiesResponse>
{
    public DevicesPropertiesResponseHolder()
    {
    }

    public DevicesPropertiesResponseHolder(DevicesPropertiesResponse value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            // A null v casts without error and simply clears value. Any other class fails the cast
            // and is reported with the expected and actual type ids.
            value = (DevicesPropertiesResponse)v;
        }
        catch(ClassCastException ex)
        {
            Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return DevicesPropertiesResponse.ice_staticId();
    }
}
