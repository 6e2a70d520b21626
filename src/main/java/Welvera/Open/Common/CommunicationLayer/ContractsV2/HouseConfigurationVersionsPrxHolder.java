/*
 * Plain box for a HouseConfigurationVersionsPrx out parameter; value stays null until it is set.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseConfigurationVersionsPrxHolder
{
    public HouseConfigurationVersionsPrxHolder()
    {
    }

    public HouseConfigurationVersionsPrxHolder(HouseConfigurationVersionsPrx value)
    {
        this.value = value;
    }

    public HouseConfigurationVersionsPrx value;
}
