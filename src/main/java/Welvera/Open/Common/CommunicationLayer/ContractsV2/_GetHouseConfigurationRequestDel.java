package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for GetHouseConfigurationRequest; it declares no operations of its own.
 */
public interface _GetHouseConfigurationRequestDel extends Ice._ObjectDel
{
}
