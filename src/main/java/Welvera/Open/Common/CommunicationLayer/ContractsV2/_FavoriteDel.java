package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for Favorite; it declares no operations of its own.
 */
public interface _FavoriteDel extends _ProfileItemDel
{
}
