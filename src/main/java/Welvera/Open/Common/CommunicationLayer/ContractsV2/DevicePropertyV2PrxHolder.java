/*
 * Mutable box for one DevicePropertyV2Prx; value stays null after the no-argument constructor.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class DevicePropertyV2PrxHolder
{
    public DevicePropertyV2PrxHolder()
    {
    }

    public DevicePropertyV2PrxHolder(DevicePropertyV2Prx value)
    {
        this.value = value;
    }

    public DevicePropertyV2Prx value;
}
