package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for StepAction; it adds nothing to the Ice base.
 */
public final class _StepActionDelM extends Ice._ObjectDelM implements _StepActionDel
{
}
