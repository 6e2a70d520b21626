/*
 * Out-parameter box holding a ProgramIdsByDayPrx in its public value field.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProgramIdsByDayPrxHolder
{
    public ProgramIdsByDayPrxHolder()
    {
    }

    public ProgramIdsByDayPrxHolder(ProgramIdsByDayPrx value)
    {
        this.value = value;
    }

    public ProgramIdsByDayPrx value;
}
