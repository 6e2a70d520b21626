/*
 * Wraps a DeviceProperties array in a mutable field so it can act as an out or in-out parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class DevicePropertiesListHolder
{
    public
    DevicePropertiesListHolder()
    {
    }

    public
    DevicePropertiesListHolder(DeviceProperties[] value)
    {
        this.value = value;
    }

    public DeviceProperties[] value;
}
