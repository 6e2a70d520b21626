/*
 * Mutable box for a GetSchedulationDefinitionPrx, used to return a proxy through an out parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetSchedulationDefinitionPrxHolder
{
    public GetSchedulationDefinitionPrxHolder()
    {
    }

    public GetSchedulationDefinitionPrxHolder(GetSchedulationDefinitionPrx value)
    {
        this.value = value;
    }

    public GetSchedulationDefinitionPrx value;
}
