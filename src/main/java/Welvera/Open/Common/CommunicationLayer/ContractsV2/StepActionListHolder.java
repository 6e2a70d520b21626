/*
 * Wraps a StepAction array in a mutable field so an Ice out-parameter can pass it back.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class StepActionListHolder
{
    public StepActionListHolder()
    {
    }

    public StepActionListHolder(StepAction[] value)
    {
        this.value = value;
    }

    public StepAction[] value;
}
