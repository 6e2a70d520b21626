package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for GetEphemeridesResult; it adds nothing to the Ice base.
 */
public final class _GetEphemeridesResultDelD extends Ice._ObjectDelD implements _GetEphemeridesResultDel
{
}
