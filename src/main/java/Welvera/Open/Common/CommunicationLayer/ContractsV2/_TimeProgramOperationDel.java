package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for TimeProgramOperation; it declares no operations of its own.
 */
public interface _TimeProgramOperationDel extends Ice._ObjectDel
{
}
