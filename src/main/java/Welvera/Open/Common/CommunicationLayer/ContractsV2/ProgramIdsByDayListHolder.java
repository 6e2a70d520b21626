/*
 * Out-parameter box for a ProgramIdsByDay array, carried in the public value field.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProgramIdsByDayListHolder
{
    public ProgramIdsByDayListHolder()
    {
    }

    public ProgramIdsByDayListHolder(ProgramIdsByDay[] value)
    {
        this.value = value;
    }

    public ProgramIdsByDay[] value;
}
