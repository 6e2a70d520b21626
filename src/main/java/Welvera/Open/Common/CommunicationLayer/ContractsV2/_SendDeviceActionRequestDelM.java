package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SendDeviceActionRequest; it adds nothing to the Ice base.
 */
public final class _SendDeviceActionRequestDelM extends Ice._ObjectDelM implements _SendDeviceActionRequestDel
{
}
