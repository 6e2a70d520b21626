/*
 * Mutable box for one UpdateSchedulationDefinitionResultPrx, used to pass a proxy back through an
 * out parameter; value starts as null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class UpdateSchedulationDefinitionResultPrxHolder 
{
    public UpdateSchedulationDefinitionResultPrxHolder()
    {
    }

    public UpdateSchedulationDefinitionResultPrxHolder(UpdateSchedulationDefinitionResultPrx value)
    {
        this.value = value;
    }

    public UpdateSchedulationDefinitionResultPrx value;
}
