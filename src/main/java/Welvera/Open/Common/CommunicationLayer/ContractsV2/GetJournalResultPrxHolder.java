/*
 * Out-parameter box for a GetJournalResultPrx. Its value is null until it is assigned.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetJournalResultPrxHolder
{
    public GetJournalResultPrxHolder()
    {
    }

    public GetJournalResultPrxHolder(GetJournalResultPrx __value)
    {
        value = __value;
    }

    public GetJournalResultPrx value;
}
