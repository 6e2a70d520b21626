/*
 * Holds one HouseConfigurationResponsePrx so a method can hand back a proxy through an out
 * parameter; value starts null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseConfigurationResponsePrxHolder
{
    public HouseConfigurationResponsePrxHolder()
    {
    }

    public HouseConfigurationResponsePrxHolder(HouseConfigurationResponsePrx value)
    {
        this.value = value;
    }

    public HouseConfigurationResponsePrx value;
}
