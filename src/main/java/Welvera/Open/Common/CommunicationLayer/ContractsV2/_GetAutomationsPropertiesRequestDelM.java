package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for GetAutomationsPropertiesRequest; it adds nothing to the Ice base.
 */
public final class _GetAutomationsPropertiesRequestDelM extends Ice._ObjectDelM implements _GetAutomationsPropertiesRequestDel
{
}
