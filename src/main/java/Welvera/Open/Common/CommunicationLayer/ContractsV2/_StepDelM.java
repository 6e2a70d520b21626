package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for Step; it adds nothing to the Ice base.
 */
public final class _StepDelM extends Ice._ObjectDelM implements _StepDel
{
}
