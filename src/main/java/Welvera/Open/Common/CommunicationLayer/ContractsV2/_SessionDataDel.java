package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SessionData; it declares no operations of its own.
 */
public interface _SessionDataDel extends Ice._ObjectDel
{
}
