/*
 * Out-parameter holder that exposes a typed calendar result proxy through its public value field.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetCalendarDefinitionResultPrxHolder
{
    public GetCalendarDefinitionResultPrxHolder()
    {
    }

    public GetCalendarDefinitionResultPrxHolder(GetCalendarDefinitionResultPrx value)
    {
        this.value = value;
    }

    public GetCalendarDefinitionResultPrx value;
}
