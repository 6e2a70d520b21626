/*
 * A mutable holder so a StepActionPrx can be returned through an Ice out-parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class StepActionPrxHolder
{
    public StepActionPrxHolder()
    {
    }

    public StepActionPrxHolder(StepActionPrx value)
    {
        this.value = value;
    }

    public StepActionPrx value;
}
