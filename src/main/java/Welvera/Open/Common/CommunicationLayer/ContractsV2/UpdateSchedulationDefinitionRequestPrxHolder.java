/*
 * Mutable box that holds one UpdateSchedulationDefinitionRequestPrx, so a method can return a
 * proxy through an out parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class UpdateSchedulationDefinitionRequestPrxHolder 
{
    public UpdateSchedulationDefinitionRequestPrxHolder()
    {
    }

    public UpdateSchedulationDefinitionRequestPrxHolder(UpdateSchedulationDefinitionRequestPrx value)
    {
        this.value = value;
    }

    public UpdateSchedulationDefinitionRequestPrx value;
}
