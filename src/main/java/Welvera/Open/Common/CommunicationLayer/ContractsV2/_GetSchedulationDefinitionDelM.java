package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for GetSchedulationDefinition; it adds nothing to the Ice base.
 */
public final class _GetSchedulationDefinitionDelM extends Ice._ObjectDelM implements _GetSchedulationDefinitionDel
{
}
