package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for GetResourceTransferServantResult; it adds nothing to the Ice base.
 */
public final class _GetResourceTransferServantResultDelM extends Ice._ObjectDelM implements _GetResourceTransferServantResultDel
{
}
