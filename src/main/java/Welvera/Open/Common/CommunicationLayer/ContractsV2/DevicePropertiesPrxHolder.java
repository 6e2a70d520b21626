/*
 * Wraps a DevicePropertiesPrx in a mutable field so it can serve as an out parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class DevicePropertiesPrxHolder
{
    public DevicePropertiesPrxHolder()
    {
    }

    public DevicePropertiesPrxHolder(DevicePropertiesPrx value)
    {
        this.value = value;
    }

    public DevicePropertiesPrx value;
}
