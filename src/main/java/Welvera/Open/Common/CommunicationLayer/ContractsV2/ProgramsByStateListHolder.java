/*
 * Mutable box for a ProgramsByState array, used to pass it as an out parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProgramsByStateListHolder
{
    public ProgramsByStateListHolder()
    {
    }

    public ProgramsByStateListHolder(ProgramsByState[] value)
    {
        this.value = value;
    }

    public ProgramsByState[] value;
}
