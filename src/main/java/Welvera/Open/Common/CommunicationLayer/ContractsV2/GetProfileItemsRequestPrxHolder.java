/*
 * Keeps a GetProfileItemsRequestPrx in a public value field that a callee can overwrite, so a
 * proxy can be passed back through an argument.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetProfileItemsRequestPrxHolder
{
    public GetProfileItemsRequestPrxHolder()
    {
    }

    public GetProfileItemsRequestPrxHolder(GetProfileItemsRequestPrx value)
    {
        this.value = value;
    }

    public GetProfileItemsRequestPrx value;
}
