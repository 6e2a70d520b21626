package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for WeekModel; it adds nothing to the Ice base.
 */
public final class _WeekModelDelD extends Ice._ObjectDelD implements _WeekModelDel
{
}
