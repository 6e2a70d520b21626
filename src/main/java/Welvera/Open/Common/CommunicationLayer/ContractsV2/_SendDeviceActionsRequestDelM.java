package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SendDeviceActionsRequest; it adds nothing to the Ice base.
 */
public final class _SendDeviceActionsRequestDelM extends Ice._ObjectDelM implements _SendDeviceActionsRequestDel
{
}
