/*
 * Holds one DevicePropertiesResultPrx in a public value field, so an out parameter can return a
 * proxy. The field is null until it is set.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class DevicePropertiesResultPrxHolder
{
    public
    DevicePropertiesResultPrxHolder()
    {
    }

    public
    DevicePropertiesResultPrxHolder(DevicePropertiesResultPrx value)
    {
        this.value = value;
    }

    public DevicePropertiesResultPrx value;
}
