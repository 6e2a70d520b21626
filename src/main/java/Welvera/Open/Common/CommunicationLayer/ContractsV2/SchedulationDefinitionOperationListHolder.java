/*
 * Mutable box for a SchedulationDefinitionOperation array, so a call can hand an array back
 * through a parameter; value is null after the no-argument constructor.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SchedulationDefinitionOperationListHolder
{
    public
    SchedulationDefinitionOperationListHolder()
    {
    }

    public
    SchedulationDefinitionOperationListHolder(SchedulationDefinitionOperation[] value)
    {
        this.value = value;
    }

    public SchedulationDefinitionOperation[] value;
}
