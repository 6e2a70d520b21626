/*
 * Proxy type for Favorite objects, adding no operations beyond ProfileItemPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface FavoritePrx extends ProfileItemPrx
{
}
