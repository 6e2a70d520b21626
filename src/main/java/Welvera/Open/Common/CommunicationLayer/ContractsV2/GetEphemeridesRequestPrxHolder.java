/*
 * Mutable box whose public value field holds a GetEphemeridesRequestPrx, letting a proxy be passed
 * back by reference.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetEphemeridesRequestPrxHolder
{
    public GetEphemeridesRequestPrxHolder()
    {
    }

    public GetEphemeridesRequestPrxHolder(GetEphemeridesRequestPrx value)
    {
        this.value = value;
    }

    public GetEphemeridesRequestPrx value;
}
