package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for HouseConfigurationVersionsResult; it declares no operations of its own.
 */
public interface _HouseConfigurationVersionsResultDel extends Ice._ObjectDel
{
}
