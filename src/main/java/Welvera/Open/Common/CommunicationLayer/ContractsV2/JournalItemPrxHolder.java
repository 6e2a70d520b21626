/*
 * Mutable box holding one JournalItemPrx, for use as an out parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class JournalItemPrxHolder
{
    public JournalItemPrxHolder()
    {
    }

    public JournalItemPrxHolder(JournalItemPrx value)
    {
        this.value = value;
    }

    public JournalItemPrx value;
}
