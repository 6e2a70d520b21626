package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SendAutomationActionRequest; it adds nothing to the Ice base.
 */
public final class _SendAutomationActionRequestDelD extends Ice._ObjectDelD implements _SendAutomationActionRequestDel
{
}
