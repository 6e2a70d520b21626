package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for CalendarDefinition; it adds nothing to the Ice base.
 */
public final class _CalendarDefinitionDelD extends Ice._ObjectDelD implements _CalendarDefinitionDel
{
}
