package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for GetProfileItem; it adds nothing to the Ice base.
 */
public final class _GetProfileItemDelM extends Ice._ObjectDelM implements _GetProfileItemDel
{
}
