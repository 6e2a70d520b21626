/*
 * Mutable box for a CalendarDefinitionPrx, used to return a proxy through an out parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class CalendarDefinitionPrxHolder
{
    public CalendarDefinitionPrxHolder()
    {
    }

    public CalendarDefinitionPrxHolder(CalendarDefinitionPrx value)
    {
        this.value = value;
    }

    public CalendarDefinitionPrx value;
}
