package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for GetDeviceServantResult; it adds nothing to the Ice base.
 */
public final class _GetDeviceServantResultDelM extends Ice._ObjectDelM implements _GetDeviceServantResultDel
{
}
