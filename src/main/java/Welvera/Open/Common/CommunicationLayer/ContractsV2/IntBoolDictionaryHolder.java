/*
 * Mutable box whose public value field lets a call return an Integer-to-Boolean map through a
 * parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class IntBoolDictionaryHolder
{
    public IntBoolDictionaryHolder()
    {
    }

    public IntBoolDictionaryHolder(java.util.Map<Integer, Boolean> value)
    {
        this.value = value;
    }

    public java.util.Map<Integer, Boolean> value;
}
