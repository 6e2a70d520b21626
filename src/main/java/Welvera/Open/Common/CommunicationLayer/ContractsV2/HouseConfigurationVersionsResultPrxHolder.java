/*
 * Mutable box through which a method can hand back a HouseConfigurationVersionsResultPrx; value
 * stays null until assigned.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseConfigurationVersionsResultPrxHolder
{
    public
    HouseConfigurationVersionsResultPrxHolder()
    {
    }

    public
    HouseConfigurationVersionsResultPrxHolder(HouseConfigurationVersionsResultPrx value)
    {
        this.value = value;
    }

    public HouseConfigurationVersionsResultPrx value;
}
