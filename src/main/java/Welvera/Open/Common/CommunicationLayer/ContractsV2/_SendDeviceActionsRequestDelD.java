package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SendDeviceActionsRequest; it adds nothing to the Ice base.
 */
public final class _SendDeviceActionsRequestDelD extends Ice._ObjectDelD implements _SendDeviceActionsRequestDel
{
}
