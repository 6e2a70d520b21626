package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for EnergyGathering; it adds nothing to the Ice base.
 */
public final class _EnergyGatheringDelD extends Ice._ObjectDelD implements _EnergyGatheringDel
{
}
