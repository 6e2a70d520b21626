/*
 * Mutable box for a SchedulationDefinitionOperationPrx, so a call can return a proxy through a
 * parameter; value is null until set.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SchedulationDefinitionOperationPrxHolder
{
    public
    SchedulationDefinitionOperationPrxHolder()
    {
    }

    public
    SchedulationDefinitionOperationPrxHolder(SchedulationDefinitionOperationPrx value)
    {
        this.value = value;
    }

    public SchedulationDefinitionOperationPrx value;
}
