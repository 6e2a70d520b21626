package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for GetEphemeridesResult; it adds nothing to the Ice base.
 */
public final class _GetEphemeridesResultDelM extends Ice._ObjectDelM implements _GetEphemeridesResultDel
{
}
