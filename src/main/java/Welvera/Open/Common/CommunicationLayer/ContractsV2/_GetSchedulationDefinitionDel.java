package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for GetSchedulationDefinition; it declares no operations of its own.
 */
public interface _GetSchedulationDefinitionDel extends Ice._ObjectDel
{
}
