package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for GetSchedulationDefinitionsRequest; it declares no operations of its own.
 */
public interface _GetSchedulationDefinitionsRequestDel extends Ice._ObjectDel
{
}
