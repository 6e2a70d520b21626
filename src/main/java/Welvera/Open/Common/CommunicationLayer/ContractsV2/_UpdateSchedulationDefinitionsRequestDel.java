package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for UpdateSchedulationDefinitionsRequest; it declares no operations of its
 * own.
 */
public interface _UpdateSchedulationDefinitionsRequestDel extends Ice._ObjectDel
{
}
