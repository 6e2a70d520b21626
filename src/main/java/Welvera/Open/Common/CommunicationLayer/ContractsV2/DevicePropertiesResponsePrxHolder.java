/*
 * Wraps a DevicePropertiesResponsePrx in a mutable field so a call can hand back a proxy through
 * it.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class DevicePropertiesResponsePrxHolder
{
    public DevicePropertiesResponsePrxHolder()
    {
    }

    public DevicePropertiesResponsePrxHolder(DevicePropertiesResponsePrx value)
    {
        this.value = value;
    }

    public DevicePropertiesResponsePrx value;
}
