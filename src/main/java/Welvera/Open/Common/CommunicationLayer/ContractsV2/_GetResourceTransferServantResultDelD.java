package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for GetResourceTransferServantResult; it adds nothing to the Ice base.
 */
public final class _GetResourceTransferServantResultDelD extends Ice._ObjectDelD implements _GetResourceTransferServantResultDel
{
}
