package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for HouseStatusPrograms; it adds nothing to the Ice base.
 */
public final class _HouseStatusProgramsDelD extends Ice._ObjectDelD implements _HouseStatusProgramsDel
{
}
