package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for HouseConfigurationResponse; it declares no operations of its own.
 */
public interface _HouseConfigurationResponseDel extends Ice._ObjectDel
{
}
