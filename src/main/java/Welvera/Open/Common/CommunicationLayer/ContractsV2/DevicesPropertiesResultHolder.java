/*
 * Holds a DevicesPropertiesResult as an out value, which patch fills when the unmarshalled
 * instance is ready.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

public final class DevicesPropertiesResultHolder extends ObjectHolderBase<DevicesPropertiesResult>
{
    public DevicesPropertiesResultHolder()
    {
    }

    public DevicesPropertiesResultHolder(DevicesPropertiesResult value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            // A null v assigns null; an instance of a different class makes throwUOE report the
            // expected and received type ids.
            value = (DevicesPropertiesResult)v;
        }
        catch(ClassCastException ex)
        {
            Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return DevicesPropertiesResult.ice_staticId();
    }
}
