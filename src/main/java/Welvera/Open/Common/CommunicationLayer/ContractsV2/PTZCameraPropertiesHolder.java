/*
 * Lets the stream deliver a PTZCameraProperties into value through patch; type reports the id it
 * expects.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class PTZCameraPropertiesHolder extends Ice.ObjectHolderBase<PTZCameraProperties>
{
    public PTZCameraPropertiesHolder()
    {
    }

    public PTZCameraPropertiesHolder(PTZCameraProperties value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        // Null is accepted, as is any PTZCameraProperties instance. Other objects cause throwUOE
        // to report the expected id alongside the one received.
        if(v == null || v instanceof PTZCameraProperties)
        {
            value = (PTZCameraProperties)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return PTZCameraProperties.ice_staticId();
    }
}
