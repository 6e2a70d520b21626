/*
 * Mutable box for a ProgramExceptionWithDataPrx, so an out-parameter can hand a proxy back through
 * the public value field. It holds null after the no-argument constructor.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProgramExceptionWithDataPrxHolder
{
    public ProgramExceptionWithDataPrxHolder()
    {
    }

    public ProgramExceptionWithDataPrxHolder(ProgramExceptionWithDataPrx value)
    {
        this.value = value;
    }

    public ProgramExceptionWithDataPrx value;
}
