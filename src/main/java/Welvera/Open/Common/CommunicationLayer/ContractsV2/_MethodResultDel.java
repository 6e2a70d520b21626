package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for MethodResult; it declares no operations of its own.
 */
public interface _MethodResultDel extends Ice._ObjectDel
{
}
