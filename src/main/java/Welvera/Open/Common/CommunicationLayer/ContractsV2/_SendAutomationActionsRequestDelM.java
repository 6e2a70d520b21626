package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SendAutomationActionsRequest; it adds nothing to the Ice base.
 */
public final class _SendAutomationActionsRequestDelM extends Ice._ObjectDelM implements _SendAutomationActionsRequestDel
{
}
