package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SendTimeProgramAction; it adds nothing to the Ice base.
 */
public final class _SendTimeProgramActionDelM extends Ice._ObjectDelM implements _SendTimeProgramActionDel
{
}
