/*
 * Holder that lets a method return a GetPendingEventsResultPrx through an out parameter. Its value
 * starts null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetPendingEventsResultPrxHolder
{
    public GetPendingEventsResultPrxHolder()
    {
    }

    public GetPendingEventsResultPrxHolder(GetPendingEventsResultPrx __value)
    {
        value = __value;
    }

    public GetPendingEventsResultPrx value;
}
