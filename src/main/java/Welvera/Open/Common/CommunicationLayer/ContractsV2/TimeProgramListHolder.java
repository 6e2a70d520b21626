/*
 * Wraps a TimeProgram array in a public field that callers read or overwrite as a whole.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TimeProgramListHolder
{
    public TimeProgramListHolder()
    {
    }

    public TimeProgramListHolder(TimeProgram[] value)
    {
        this.value = value;
    }

    public TimeProgram[] value;
}
