/*
 * Mutable box whose public value field lets a call return an Instance array through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class InstanceListHolder
{
    public InstanceListHolder()
    {
    }

    public InstanceListHolder(Instance[] value)
    {
        this.value = value;
    }

    public Instance[] value;
}
