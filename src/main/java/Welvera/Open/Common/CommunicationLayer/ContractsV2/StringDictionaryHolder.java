/*
 * Wraps a String-to-String map in a mutable field so an Ice out-parameter can pass it back.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class StringDictionaryHolder
{
    public StringDictionaryHolder()
    {
    }

    public StringDictionaryHolder(java.util.Map<String, String> value)
    {
        this.value = value;
    }

    public java.util.Map<String, String> value;
}
