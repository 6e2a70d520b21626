package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for HouseStatusPrograms; it declares no operations of its own.
 */
public interface _HouseStatusProgramsDel extends _TimeProgramItemDel
{
}
