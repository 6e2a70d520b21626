package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for TimeProgramOperation; it adds nothing to the Ice base.
 */
public final class _TimeProgramOperationDelD extends Ice._ObjectDelD implements _TimeProgramOperationDel
{
}
