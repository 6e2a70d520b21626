/*
 * A mutable holder so a StepPrx can be returned through an Ice out-parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class StepPrxHolder
{
    public StepPrxHolder()
    {
    }

    public StepPrxHolder(StepPrx value)
    {
        this.value = value;
    }

    public StepPrx value;
}
