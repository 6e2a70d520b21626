package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for GetEphemeridesRequest; it adds nothing to the Ice base.
 */
public final class _GetEphemeridesRequestDelM extends Ice._ObjectDelM implements _GetEphemeridesRequestDel
{
}
