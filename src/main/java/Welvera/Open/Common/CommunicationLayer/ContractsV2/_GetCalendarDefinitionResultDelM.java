package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for GetCalendarDefinitionResult; it adds nothing to the Ice base.
 */
public final class _GetCalendarDefinitionResultDelM extends Ice._ObjectDelM implements _GetCalendarDefinitionResultDel
{
}
