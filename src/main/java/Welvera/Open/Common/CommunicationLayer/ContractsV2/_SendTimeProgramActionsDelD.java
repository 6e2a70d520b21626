package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SendTimeProgramActions; it adds nothing to the Ice base.
 */
public final class _SendTimeProgramActionsDelD extends Ice._ObjectDelD implements _SendTimeProgramActionsDel
{
}
