package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for DevicesPropertiesResult; it declares no operations of its own.
 */
public interface _DevicesPropertiesResultDel extends Ice._ObjectDel
{
}
