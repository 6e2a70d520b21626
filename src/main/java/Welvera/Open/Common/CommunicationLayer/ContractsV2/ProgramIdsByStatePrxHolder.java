/*
 * Mutable box for a ProgramIdsByStatePrx, used to pass a proxy as an out parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProgramIdsByStatePrxHolder
{
    public ProgramIdsByStatePrxHolder()
    {
    }

    public ProgramIdsByStatePrxHolder(ProgramIdsByStatePrx value)
    {
        this.value = value;
    }

    public ProgramIdsByStatePrx value;
}
