/*
 * Mutable box for a ProgramsByStatePrx, so a method can hand a proxy back through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProgramsByStatePrxHolder
{
    public ProgramsByStatePrxHolder()
    {
    }

    public ProgramsByStatePrxHolder(ProgramsByStatePrx value)
    {
        this.value = value;
    }

    public ProgramsByStatePrx value;
}
