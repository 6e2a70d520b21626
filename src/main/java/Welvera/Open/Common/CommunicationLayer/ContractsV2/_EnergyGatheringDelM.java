package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for EnergyGathering; it adds nothing to the Ice base.
 */
public final class _EnergyGatheringDelM extends Ice._ObjectDelM implements _EnergyGatheringDel
{
}
