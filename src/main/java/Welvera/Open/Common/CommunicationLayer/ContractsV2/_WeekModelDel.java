package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for WeekModel; it declares no operations of its own.
 */
public interface _WeekModelDel extends _TimeProgramItemDel
{
}
