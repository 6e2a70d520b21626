/*
 * Mutable box for a single ElectricalDeviceTariffPrx, letting a callee replace the proxy the
 * caller sees.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ElectricalDeviceTariffPrxHolder
{
    public ElectricalDeviceTariffPrxHolder()
    {
    }

    public ElectricalDeviceTariffPrxHolder(ElectricalDeviceTariffPrx value)
    {
        this.value = value;
    }

    public ElectricalDeviceTariffPrx value;
}
