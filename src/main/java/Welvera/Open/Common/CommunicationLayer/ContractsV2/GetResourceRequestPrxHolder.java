/*
 * Mutable box for a GetResourceRequestPrx, so a call can hand a proxy back through an out
 * parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetResourceRequestPrxHolder
{
    public GetResourceRequestPrxHolder()
    {
    }

    public GetResourceRequestPrxHolder(GetResourceRequestPrx value)
    {
        this.value = value;
    }

    public GetResourceRequestPrx value;
}
