package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for GetSchedulationDefinition; it adds nothing to the Ice base.
 */
public final class _GetSchedulationDefinitionDelD extends Ice._ObjectDelD implements _GetSchedulationDefinitionDel
{
}
