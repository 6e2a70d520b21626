package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for WeekModelWithData; it adds nothing to the Ice base.
 */
public final class _WeekModelWithDataDelM extends Ice._ObjectDelM implements _WeekModelWithDataDel
{
}
