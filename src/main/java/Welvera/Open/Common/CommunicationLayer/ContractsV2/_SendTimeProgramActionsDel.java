package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SendTimeProgramActions; it declares no operations of its own.
 */
public interface _SendTimeProgramActionsDel extends Ice._ObjectDel
{
}
