package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for DevicesPropertiesResponse; it declares no operations of its own.
 */
public interface _DevicesPropertiesResponseDel extends Ice._ObjectDel
{
}
