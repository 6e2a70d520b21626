/*
 * Mutable holder whose value field carries a GetEphemeridesResultPrx, for passing a proxy back
 * through an argument.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetEphemeridesResultPrxHolder
{
    public GetEphemeridesResultPrxHolder()
    {
    }

    public GetEphemeridesResultPrxHolder(GetEphemeridesResultPrx value)
    {
        this.value = value;
    }

    public GetEphemeridesResultPrx value;
}
