/*
 * Mutable box for a ProgramsByDayPrx, used to pass a proxy as an out parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProgramsByDayPrxHolder
{
    public ProgramsByDayPrxHolder()
    {
    }

    public ProgramsByDayPrxHolder(ProgramsByDayPrx value)
    {
        this.value = value;
    }

    public ProgramsByDayPrx value;
}
