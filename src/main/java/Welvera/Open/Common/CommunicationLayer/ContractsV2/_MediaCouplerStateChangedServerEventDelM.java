package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for MediaCouplerStateChangedServerEvent; it adds nothing to the Ice base.
 */
public final class _MediaCouplerStateChangedServerEventDelM extends Ice._ObjectDelM implements _MediaCouplerStateChangedServerEventDel
{
}
