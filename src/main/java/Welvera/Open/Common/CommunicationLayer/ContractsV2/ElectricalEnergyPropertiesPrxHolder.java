/*
 * Mutable box for one ElectricalEnergyPropertiesPrx, so a callee can swap in a different proxy for
 * its caller.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ElectricalEnergyPropertiesPrxHolder
{
    public ElectricalEnergyPropertiesPrxHolder()
    {
    }

    public ElectricalEnergyPropertiesPrxHolder(ElectricalEnergyPropertiesPrx value)
    {
        this.value = value;
    }

    public ElectricalEnergyPropertiesPrx value;
}
