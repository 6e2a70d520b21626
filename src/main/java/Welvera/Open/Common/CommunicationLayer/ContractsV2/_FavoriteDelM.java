package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for Favorite; it adds nothing to the Ice base.
 */
public final class _FavoriteDelM extends Ice._ObjectDelM implements _FavoriteDel
{
}
