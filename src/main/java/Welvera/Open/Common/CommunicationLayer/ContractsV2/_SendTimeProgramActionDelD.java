package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SendTimeProgramAction; it adds nothing to the Ice base.
 */
public final class _SendTimeProgramActionDelD extends Ice._ObjectDelD implements _SendTimeProgramActionDel
{
}
