package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for WeekModelWithData; it declares no operations of its own.
 */
public interface _WeekModelWithDataDel extends _WeekModelDel
{
}
