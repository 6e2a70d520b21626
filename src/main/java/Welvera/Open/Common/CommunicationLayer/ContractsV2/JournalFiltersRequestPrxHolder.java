/*
 * Mutable box whose public value field lets a call return a JournalFiltersRequestPrx through a
 * parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
* Request Journal filters
* 
**/
public final class JournalFiltersRequestPrxHolder
{
    public JournalFiltersRequestPrxHolder()
    {
    }

    public JournalFiltersRequestPrxHolder(JournalFiltersRequestPrx value)
    {
        this.value = value;
    }

    public JournalFiltersRequestPrx value;
}
