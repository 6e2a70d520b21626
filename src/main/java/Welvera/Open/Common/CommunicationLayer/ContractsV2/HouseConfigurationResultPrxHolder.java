/*
 * Holds one HouseConfigurationResultPrx so a method can return a proxy through an out parameter;
 * value starts null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseConfigurationResultPrxHolder
{
    public HouseConfigurationResultPrxHolder()
    {
    }

    public HouseConfigurationResultPrxHolder(HouseConfigurationResultPrx value)
    {
        this.value = value;
    }

    public HouseConfigurationResultPrx value;
}
