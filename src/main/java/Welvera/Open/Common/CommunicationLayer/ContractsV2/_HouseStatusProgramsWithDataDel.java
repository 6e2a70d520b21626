package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for HouseStatusProgramsWithData; it declares no operations of its own.
 */
public interface _HouseStatusProgramsWithDataDel extends _HouseStatusProgramsDel
{
}
