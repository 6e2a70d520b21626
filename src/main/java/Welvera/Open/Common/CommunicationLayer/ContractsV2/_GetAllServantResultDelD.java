package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for GetAllServantResult; it adds nothing to the Ice base.
 */
public final class _GetAllServantResultDelD extends Ice._ObjectDelD implements _GetAllServantResultDel
{
}
