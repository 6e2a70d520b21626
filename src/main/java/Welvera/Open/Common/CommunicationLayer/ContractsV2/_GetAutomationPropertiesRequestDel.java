package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for GetAutomationPropertiesRequest; it declares no operations of its own.
 */
public interface _GetAutomationPropertiesRequestDel extends Ice._ObjectDel
{
}
