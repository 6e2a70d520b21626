/*
 * Mutable box whose public value field lets a call return a JournalItem array through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class JournalItemListHolder
{
    public JournalItemListHolder()
    {
    }

    public JournalItemListHolder(JournalItem[] value)
    {
        this.value = value;
    }

    public JournalItem[] value;
}
