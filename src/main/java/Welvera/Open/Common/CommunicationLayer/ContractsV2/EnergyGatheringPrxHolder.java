/*
 * Mutable box for one EnergyGatheringPrx, letting a callee replace the proxy its caller holds.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class EnergyGatheringPrxHolder
{
    public EnergyGatheringPrxHolder()
    {
    }

    public EnergyGatheringPrxHolder(EnergyGatheringPrx value)
    {
        this.value = value;
    }

    public EnergyGatheringPrx value;
}
