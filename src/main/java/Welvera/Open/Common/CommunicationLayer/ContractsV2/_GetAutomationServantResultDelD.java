package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for GetAutomationServantResult; it adds nothing to the Ice base.
 */
public final class _GetAutomationServantResultDelD extends Ice._ObjectDelD implements _GetAutomationServantResultDel
{
}
