/*
 * Mutable box through which a method can return a HouseConfigurationVersionsV2Prx; value is null
 * until assigned.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseConfigurationVersionsV2PrxHolder
{
    public
    HouseConfigurationVersionsV2PrxHolder()
    {
    }

    public
    HouseConfigurationVersionsV2PrxHolder(HouseConfigurationVersionsV2Prx value)
    {
        this.value = value;
    }

    public HouseConfigurationVersionsV2Prx value;
}
