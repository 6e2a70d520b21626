/*
 * Mutable box holding one favorites map, so an operation can return it through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class FavoriteItemsDictionaryHolder
{
    public FavoriteItemsDictionaryHolder()
    {
    }

    public FavoriteItemsDictionaryHolder(java.util.Map<Integer, String[]> value)
    {
	this.value = value;
    }

    public java.util.Map<Integer, String[]> value;
}
