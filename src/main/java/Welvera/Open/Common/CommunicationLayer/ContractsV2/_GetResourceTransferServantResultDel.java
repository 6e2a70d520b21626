package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for GetResourceTransferServantResult; it declares no operations of its own.
 */
public interface _GetResourceTransferServantResultDel extends Ice._ObjectDel
{
}
