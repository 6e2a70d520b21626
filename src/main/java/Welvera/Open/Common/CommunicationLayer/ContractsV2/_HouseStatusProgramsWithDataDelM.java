package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for HouseStatusProgramsWithData; it adds nothing to the Ice base.
 */
public final class _HouseStatusProgramsWithDataDelM extends Ice._ObjectDelM implements _HouseStatusProgramsWithDataDel
{
}
