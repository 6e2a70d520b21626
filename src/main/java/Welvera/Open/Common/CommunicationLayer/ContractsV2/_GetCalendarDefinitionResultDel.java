package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for GetCalendarDefinitionResult; it declares no operations of its own.
 */
public interface _GetCalendarDefinitionResultDel extends Ice._ObjectDel
{
}
