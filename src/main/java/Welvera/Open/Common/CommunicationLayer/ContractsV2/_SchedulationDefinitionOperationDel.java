package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SchedulationDefinitionOperation; it declares no operations of its own.
 */
public interface _SchedulationDefinitionOperationDel extends Ice._ObjectDel
{
}
