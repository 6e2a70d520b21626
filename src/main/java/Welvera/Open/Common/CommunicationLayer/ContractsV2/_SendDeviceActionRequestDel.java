package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SendDeviceActionRequest; it declares no operations of its own.
 */
public interface _SendDeviceActionRequestDel extends Ice._ObjectDel
{
}
