/*
 * Holds a GetProfileItemPrx in a mutable value field so a proxy can be passed back through an
 * argument.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetProfileItemPrxHolder
{
    public GetProfileItemPrxHolder()
    {
    }

    public GetProfileItemPrxHolder(GetProfileItemPrx value)
    {
        this.value = value;
    }

    public GetProfileItemPrx value;
}
