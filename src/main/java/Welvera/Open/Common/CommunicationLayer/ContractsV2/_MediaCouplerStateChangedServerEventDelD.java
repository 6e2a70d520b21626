package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for MediaCouplerStateChangedServerEvent; it adds nothing to the Ice base.
 */
public final class _MediaCouplerStateChangedServerEventDelD extends Ice._ObjectDelD implements _MediaCouplerStateChangedServerEventDel
{
}
