package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for MediaCouplerStateChangedServerEvent; it declares no operations of its own.
 */
public interface _MediaCouplerStateChangedServerEventDel extends _ServerEventDel
{
}
