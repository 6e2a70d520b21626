/*
 * Mutable box whose public value field lets a call hand back an InstancePrx through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class InstancePrxHolder
{
    public InstancePrxHolder()
    {
    }

    public InstancePrxHolder(InstancePrx value)
    {
        this.value = value;
    }

    public InstancePrx value;
}
