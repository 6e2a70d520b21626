package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for GetCalendarDefinitionResult; it adds nothing to the Ice base.
 */
public final class _GetCalendarDefinitionResultDelD extends Ice._ObjectDelD implements _GetCalendarDefinitionResultDel
{
}
