package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for Step; it adds nothing to the Ice base.
 */
public final class _StepDelD extends Ice._ObjectDelD implements _StepDel
{
}
