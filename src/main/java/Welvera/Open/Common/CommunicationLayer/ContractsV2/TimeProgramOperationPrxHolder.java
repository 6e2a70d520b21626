/*
 * Holds a TimeProgramOperationPrx in a public mutable field, so a method can hand a proxy back
 * through an argument.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TimeProgramOperationPrxHolder
{
    public TimeProgramOperationPrxHolder()
    {
    }

    public TimeProgramOperationPrxHolder(TimeProgramOperationPrx value)
    {
        this.value = value;
    }

    public TimeProgramOperationPrx value;
}
