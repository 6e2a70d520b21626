/*
 * Mutable box whose public value field lets an operation hand back a
 * HouseConfigurationVersionsChangedServerEventPrx as an out parameter; it starts null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseConfigurationVersionsChangedServerEventPrxHolder
{
    public HouseConfigurationVersionsChangedServerEventPrxHolder()
    {
    }

    public HouseConfigurationVersionsChangedServerEventPrxHolder(HouseConfigurationVersionsChangedServerEventPrx value)
    {
        this.value = value;
    }

    public HouseConfigurationVersionsChangedServerEventPrx value;
}
