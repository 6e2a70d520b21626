package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for GetAutomationPropertiesRequest; it adds nothing to the Ice base.
 */
public final class _GetAutomationPropertiesRequestDelD extends Ice._ObjectDelD implements _GetAutomationPropertiesRequestDel
{
}
