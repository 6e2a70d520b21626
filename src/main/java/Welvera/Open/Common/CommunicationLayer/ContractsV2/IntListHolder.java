/*
 * Mutable box letting a call return an int array through its public value field.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class IntListHolder
{
    public IntListHolder()
    {
    }

    public IntListHolder(int[] value)
    {
        this.value = value;
    }

    public int[] value;
}
