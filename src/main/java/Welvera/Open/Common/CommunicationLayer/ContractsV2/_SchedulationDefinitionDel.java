package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SchedulationDefinition; it declares no operations of its own.
 */
public interface _SchedulationDefinitionDel extends Ice._ObjectDel
{
}
