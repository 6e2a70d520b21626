package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SchedulationDefinition; it adds nothing to the Ice base.
 */
public final class _SchedulationDefinitionDelD extends Ice._ObjectDelD implements _SchedulationDefinitionDel
{
}
