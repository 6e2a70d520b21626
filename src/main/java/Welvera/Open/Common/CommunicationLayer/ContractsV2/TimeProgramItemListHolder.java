/*
 * Wraps a TimeProgramItem array in a public field, so a caller can read or replace the whole
 * array.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TimeProgramItemListHolder
{
    public TimeProgramItemListHolder()
    {
    }

    public TimeProgramItemListHolder(TimeProgramItem[] value)
    {
        this.value = value;
    }

    public TimeProgramItem[] value;
}
