package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for GetAutomationServantResult; it adds nothing to the Ice base.
 */
public final class _GetAutomationServantResultDelM extends Ice._ObjectDelM implements _GetAutomationServantResultDel
{
}
