package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SendActionResponse; it declares no operations of its own.
 */
public interface _SendActionResponseDel extends Ice._ObjectDel
{
}
