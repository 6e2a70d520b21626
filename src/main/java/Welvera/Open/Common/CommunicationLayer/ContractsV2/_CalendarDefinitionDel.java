package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for CalendarDefinition; it declares no operations of its own.
 */
public interface _CalendarDefinitionDel extends Ice._ObjectDel
{
}
