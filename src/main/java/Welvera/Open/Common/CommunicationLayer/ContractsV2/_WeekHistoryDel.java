package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for WeekHistory; it declares no operations of its own.
 */
public interface _WeekHistoryDel extends _TimeProgramItemDel
{
}
