/*
 * Mutable box holding one Favorite proxy, for returning it through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class FavoritePrxHolder
{
    public FavoritePrxHolder()
    {
    }

    public FavoritePrxHolder(FavoritePrx value)
    {
	this.value = value;
    }

    public FavoritePrx value;
}
