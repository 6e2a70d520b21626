package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SchedulationDefinitionOperation; it adds nothing to the Ice base.
 */
public final class _SchedulationDefinitionOperationDelD extends Ice._ObjectDelD implements _SchedulationDefinitionOperationDel
{
}
