package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SendTimeProgramActions; it adds nothing to the Ice base.
 */
public final class _SendTimeProgramActionsDelM extends Ice._ObjectDelM implements _SendTimeProgramActionsDel
{
}
