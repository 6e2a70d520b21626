/*
 * Mutable box around an ElectricalDeviceTariff array, letting a callee replace the whole array
 * that the caller sees.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ElectricalDeviceTariffListHolder
{
    public ElectricalDeviceTariffListHolder()
    {
    }

    public ElectricalDeviceTariffListHolder(ElectricalDeviceTariff[] value)
    {
        this.value = value;
    }

    public ElectricalDeviceTariff[] value;
}
