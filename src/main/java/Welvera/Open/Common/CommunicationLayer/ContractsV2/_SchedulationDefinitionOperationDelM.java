package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SchedulationDefinitionOperation; it adds nothing to the Ice base.
 */
public final class _SchedulationDefinitionOperationDelM extends Ice._ObjectDelM implements _SchedulationDefinitionOperationDel
{
}
