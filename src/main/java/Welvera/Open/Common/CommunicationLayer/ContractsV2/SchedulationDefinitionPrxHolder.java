/*
 * Mutable box for a SchedulationDefinitionPrx passed as an out parameter; value starts null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SchedulationDefinitionPrxHolder
{
    public
    SchedulationDefinitionPrxHolder()
    {
    }

    public
    SchedulationDefinitionPrxHolder(SchedulationDefinitionPrx value)
    {
        this.value = value;
    }

    public SchedulationDefinitionPrx value;
}
