package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SchedulationDefinition; it adds nothing to the Ice base.
 */
public final class _SchedulationDefinitionDelM extends Ice._ObjectDelM implements _SchedulationDefinitionDel
{
}
