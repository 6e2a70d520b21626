/*
 * Mutable box for a GetSchedulationDefinitionPrx, used to return a proxy through an out parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetResourceTransferServantResultPrxHolder
{
    public GetResourceTransferServantResultPrxHolder()
    {
    }

    public GetResourceTransferServantResultPrxHolder(GetResourceTransferServantResultPrx value)
    {
        this.value = value;
    }

    public GetResourceTransferServantResultPrx value;
}
