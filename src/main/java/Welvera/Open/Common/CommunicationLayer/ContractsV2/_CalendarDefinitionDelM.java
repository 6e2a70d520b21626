package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for CalendarDefinition; it adds nothing to the Ice base.
 */
public final class _CalendarDefinitionDelM extends Ice._ObjectDelM implements _CalendarDefinitionDel
{
}
