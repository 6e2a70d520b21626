package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for TimeProgramItem; it adds nothing to the Ice base.
 */
public final class _TimeProgramItemDelD extends Ice._ObjectDelD implements _TimeProgramItemDel
{
}
