package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for GetAutomationsPropertiesRequest; it adds nothing to the Ice base.
 */
public final class _GetAutomationsPropertiesRequestDelD extends Ice._ObjectDelD implements _GetAutomationsPropertiesRequestDel
{
}
