package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for HouseStatusProgramsWithData; it adds nothing to the Ice base.
 */
public final class _HouseStatusProgramsWithDataDelD extends Ice._ObjectDelD implements _HouseStatusProgramsWithDataDel
{
}
