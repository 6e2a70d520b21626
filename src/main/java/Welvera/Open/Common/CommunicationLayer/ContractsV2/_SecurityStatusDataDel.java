package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SecurityStatusData; it declares no operations of its own.
 */
public interface _SecurityStatusDataDel extends Ice._ObjectDel
{
}
