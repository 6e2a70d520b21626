package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for HouseStatusPrograms; it adds nothing to the Ice base.
 */
public final class _HouseStatusProgramsDelM extends Ice._ObjectDelM implements _HouseStatusProgramsDel
{
}
