package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SendAutomationActionRequest; it adds nothing to the Ice base.
 */
public final class _SendAutomationActionRequestDelM extends Ice._ObjectDelM implements _SendAutomationActionRequestDel
{
}
