/*
 * Mutable box for a ProgramsByDay array, used to pass it as an out parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProgramsByDayListHolder
{
    public ProgramsByDayListHolder()
    {
    }

    public ProgramsByDayListHolder(ProgramsByDay[] value)
    {
        this.value = value;
    }

    public ProgramsByDay[] value;
}
