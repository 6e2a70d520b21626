/*
 * Mutable box that passes a GetHouseConfigurationRequestPrx back through an out parameter. Its
 * value stays null until set.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetHouseConfigurationRequestPrxHolder
{
    public GetHouseConfigurationRequestPrxHolder()
    {
    }

    public GetHouseConfigurationRequestPrxHolder(GetHouseConfigurationRequestPrx __value)
    {
        value = __value;
    }

    public GetHouseConfigurationRequestPrx value;
}
