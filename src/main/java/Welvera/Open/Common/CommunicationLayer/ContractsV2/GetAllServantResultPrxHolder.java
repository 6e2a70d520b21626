/*
 * A mutable box that lets an out parameter hand a GetAllServantResultPrx back to its caller; value
 * is null until set.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetAllServantResultPrxHolder
{
    public GetAllServantResultPrxHolder()
    {
    }

    public GetAllServantResultPrxHolder(GetAllServantResultPrx value)
    {
        this.value = value;
    }

    public GetAllServantResultPrx value;
}
