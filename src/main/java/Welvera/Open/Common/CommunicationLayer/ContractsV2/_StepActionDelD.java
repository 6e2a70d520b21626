package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for StepAction; it adds nothing to the Ice base.
 */
public final class _StepActionDelD extends Ice._ObjectDelD implements _StepActionDel
{
}
