package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for GetDeviceServantResult; it adds nothing to the Ice base.
 */
public final class _GetDeviceServantResultDelD extends Ice._ObjectDelD implements _GetDeviceServantResultDel
{
}
