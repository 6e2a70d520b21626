package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for GetAutomationsPropertiesRequest; it declares no operations of its own.
 */
public interface _GetAutomationsPropertiesRequestDel extends Ice._ObjectDel
{
}
