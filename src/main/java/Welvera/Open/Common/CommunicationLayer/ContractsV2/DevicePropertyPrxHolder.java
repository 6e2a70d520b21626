/*
 * Holds one DevicePropertyPrx in the public value field, so an out parameter can return a proxy.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class DevicePropertyPrxHolder
{
    public
    DevicePropertyPrxHolder()
    {
    }

    public
    DevicePropertyPrxHolder(DevicePropertyPrx value)
    {
        this.value = value;
    }

    public DevicePropertyPrx value;
}
