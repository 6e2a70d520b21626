package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for TimeProgramItem; it declares no operations of its own.
 */
public interface _TimeProgramItemDel extends Ice._ObjectDel
{
}
