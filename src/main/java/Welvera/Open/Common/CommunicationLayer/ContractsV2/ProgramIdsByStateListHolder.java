/*
 * Out-parameter box for a ProgramIdsByState array, held in the public value field.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProgramIdsByStateListHolder
{
    public ProgramIdsByStateListHolder()
    {
    }

    public ProgramIdsByStateListHolder(ProgramIdsByState[] value)
    {
        this.value = value;
    }

    public ProgramIdsByState[] value;
}
