package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SendDeviceActionsRequest; it declares no operations of its own.
 */
public interface _SendDeviceActionsRequestDel extends Ice._ObjectDel
{
}
