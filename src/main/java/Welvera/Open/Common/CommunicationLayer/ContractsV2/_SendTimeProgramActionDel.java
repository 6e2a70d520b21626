package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SendTimeProgramAction; it declares no operations of its own.
 */
public interface _SendTimeProgramActionDel extends Ice._ObjectDel
{
}
