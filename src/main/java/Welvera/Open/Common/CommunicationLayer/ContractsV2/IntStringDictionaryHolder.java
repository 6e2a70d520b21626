/*
 * Mutable box whose public value field lets a call return an Integer-to-String map through a
 * parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class IntStringDictionaryHolder
{
    public IntStringDictionaryHolder()
    {
    }

    public IntStringDictionaryHolder(java.util.Map<Integer, String> value)
    {
        this.value = value;
    }

    public java.util.Map<Integer, String> value;
}
