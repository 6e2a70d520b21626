package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for GetAllServantResult; it declares no operations of its own.
 */
public interface _GetAllServantResultDel extends Ice._ObjectDel
{
}
