/*
 * Mutable box holding one UpdateSchedulationDefinitionsRequestPrx, so a proxy can be returned
 * through an out parameter; value starts as null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class UpdateSchedulationDefinitionsRequestPrxHolder 
{
    public UpdateSchedulationDefinitionsRequestPrxHolder()
    {
    }

    public UpdateSchedulationDefinitionsRequestPrxHolder(UpdateSchedulationDefinitionsRequestPrx value)
    {
        this.value = value;
    }

    public UpdateSchedulationDefinitionsRequestPrx value;
}
