package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SendDeviceActionRequest; it adds nothing to the Ice base.
 */
public final class _SendDeviceActionRequestDelD extends Ice._ObjectDelD implements _SendDeviceActionRequestDel
{
}
