package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SecurityStatusResult; it declares no operations of its own.
 */
public interface _SecurityStatusResultDel extends Ice._ObjectDel
{
}
