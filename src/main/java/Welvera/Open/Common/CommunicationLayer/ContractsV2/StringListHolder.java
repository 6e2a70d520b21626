/*
 * Wraps a String array in a mutable field so an Ice out-parameter can return it.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class StringListHolder
{
    public StringListHolder()
    {
    }

    public StringListHolder(String[] value)
    {
        this.value = value;
    }

    public String[] value;
}
