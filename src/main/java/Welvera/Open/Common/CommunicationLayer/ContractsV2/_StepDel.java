package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for Step; it declares no operations of its own.
 */
public interface _StepDel extends _TimeProgramItemDel
{
}
