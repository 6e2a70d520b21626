package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SendProfileActionsRequest; it declares no operations of its own.
 */
public interface _SendProfileActionsRequestDel extends Ice._ObjectDel
{
}
