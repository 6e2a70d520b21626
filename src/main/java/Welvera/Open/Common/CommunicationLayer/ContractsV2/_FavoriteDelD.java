package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for Favorite; it adds nothing to the Ice base.
 */
public final class _FavoriteDelD extends Ice._ObjectDelD implements _FavoriteDel
{
}
