package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for HouseConfigurationVersions; it declares no operations of its own.
 */
public interface _HouseConfigurationVersionsDel extends Ice._ObjectDel
{
}
