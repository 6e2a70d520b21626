package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SendAutomationActionsRequest; it adds nothing to the Ice base.
 */
public final class _SendAutomationActionsRequestDelD extends Ice._ObjectDelD implements _SendAutomationActionsRequestDel
{
}
