package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for GetAllServantResult; it adds nothing to the Ice base.
 */
public final class _GetAllServantResultDelM extends Ice._ObjectDelM implements _GetAllServantResultDel
{
}
