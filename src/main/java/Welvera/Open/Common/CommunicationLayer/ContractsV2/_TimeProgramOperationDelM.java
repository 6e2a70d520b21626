package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for TimeProgramOperation; it adds nothing to the Ice base.
 */
public final class _TimeProgramOperationDelM extends Ice._ObjectDelM implements _TimeProgramOperationDel
{
}
