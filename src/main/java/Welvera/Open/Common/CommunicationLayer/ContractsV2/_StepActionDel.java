package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for StepAction; it declares no operations of its own.
 */
public interface _StepActionDel extends _TimeProgramItemDel
{
}
