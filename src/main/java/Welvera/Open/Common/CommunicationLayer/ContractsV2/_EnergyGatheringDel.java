package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for EnergyGathering; it declares no operations of its own.
 */
public interface _EnergyGatheringDel extends _HistoryItemDel
{
}
