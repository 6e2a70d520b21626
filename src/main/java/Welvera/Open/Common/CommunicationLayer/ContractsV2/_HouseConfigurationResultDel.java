package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for HouseConfigurationResult; it declares no operations of its own.
 */
public interface _HouseConfigurationResultDel extends Ice._ObjectDel
{
}
