package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for WeekModelWithData; it adds nothing to the Ice base.
 */
public final class _WeekModelWithDataDelD extends Ice._ObjectDelD implements _WeekModelWithDataDel
{
}
