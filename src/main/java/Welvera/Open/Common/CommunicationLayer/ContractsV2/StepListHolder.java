/*
 * Wraps a Step array so an Ice out-parameter can return it.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class StepListHolder
{
    public StepListHolder()
    {
    }

    public StepListHolder(Step[] value)
    {
        this.value = value;
    }

    public Step[] value;
}
