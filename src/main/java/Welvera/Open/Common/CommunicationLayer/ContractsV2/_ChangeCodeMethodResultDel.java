package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for ChangeCodeMethodResult; it declares no operations of its own.
 */
public interface _ChangeCodeMethodResultDel extends _MethodResultDel
{
}
