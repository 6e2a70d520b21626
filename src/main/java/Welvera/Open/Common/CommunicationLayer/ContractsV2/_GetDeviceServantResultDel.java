package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for GetDeviceServantResult; it declares no operations of its own.
 */
public interface _GetDeviceServantResultDel extends Ice._ObjectDel
{
}
