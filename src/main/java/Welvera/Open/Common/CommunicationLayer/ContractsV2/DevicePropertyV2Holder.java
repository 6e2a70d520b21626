/*
 * Receives a DevicePropertyV2 into the inherited value field after unmarshaling.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class DevicePropertyV2Holder extends Ice.ObjectHolderBase<DevicePropertyV2>
{
    public DevicePropertyV2Holder()
    {
    }

    public DevicePropertyV2Holder(DevicePropertyV2 value)
    {
        this.value = value;
    }

    /**
     * A plain DeviceProperty that is not a V2 fails the cast and goes to throwUOE with both type
     * ids. A null is stored as null.
     */
    public void patch(Ice.Object v)
    {
        try
        {
            value = (DevicePropertyV2)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return DevicePropertyV2.ice_staticId();
    }
}
