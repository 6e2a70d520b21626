/*
 * Wraps a TimeProgramOperation array in a public field, so a caller can read or replace the whole
 * array.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TimeProgramOperationListHolder
{
    public TimeProgramOperationListHolder()
    {
    }

    public TimeProgramOperationListHolder(TimeProgramOperation[] value)
    {
        this.value = value;
    }

    public TimeProgramOperation[] value;
}
