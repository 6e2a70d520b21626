package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for WeekModel; it adds nothing to the Ice base.
 */
public final class _WeekModelDelM extends Ice._ObjectDelM implements _WeekModelDel
{
}
