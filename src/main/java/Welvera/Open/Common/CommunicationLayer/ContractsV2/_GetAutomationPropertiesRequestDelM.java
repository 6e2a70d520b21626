package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for GetAutomationPropertiesRequest; it adds nothing to the Ice base.
 */
public final class _GetAutomationPropertiesRequestDelM extends Ice._ObjectDelM implements _GetAutomationPropertiesRequestDel
{
}
